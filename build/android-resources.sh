#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the AAR dependencies on the
# classpath, links the app's and the libraries' resources with Debian's aapt2 into the resource APK
# that Robolectric loads, and compiles the R classes. Argument: the android-all jar.
set -euo pipefail
android_all=$1
out=target/android
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/aar" "$out/flat" target/classes target/test-classes

# Classes of each AAR (and its libs/*.jar): runtime ones into target/classes, test-only ones into
# target/test-classes.
unpack() {
  local aar=$1 dest=$2 dir
  dir=$out/aar/$(basename "$aar" .aar)
  [ -d "$dir" ] || unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  return 0
}
for aar in target/aars/main/*.aar; do unpack "$aar" target/classes; done
for aar in target/aars/test/*.aar; do
  [ -f "target/aars/main/$(basename "$aar")" ] || unpack "$aar" target/test-classes
done

# API 29's framework-res.apk lacks android.R entries that the libraries use (android:lStar,
# @android:color/system_*): a small resource APK of package "android" declares them at their ids
# in android-all, for linking only; at run time Robolectric's SDK 35 framework has the values.
supplement=$out/android-supplement.apk
if [ ! -f "$supplement" ]; then
  known=$out/framework-names.txt
  aapt2 dump resources "$framework" | awk '$1 == "resource" { print $3 }' | sed 's/^android://' | sort -u > "$known"
  values=$out/supplement/res/values
  mkdir -p "$values"
  {
    echo '<resources>'
    for type in attr color dimen integer bool string id; do
      javap -constants -cp "$android_all" "android.R\$$type" |
        sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);.*/\1 \2/p' |
        while read -r name id; do
          grep -qx "$type/$name" "$known" && continue
          case $type in
            attr) echo "<attr name=\"$name\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>" ;;
            color) echo "<color name=\"$name\">#000000</color>" ;;
            dimen) echo "<dimen name=\"$name\">0dp</dimen>" ;;
            integer) echo "<integer name=\"$name\">0</integer>" ;;
            bool) echo "<bool name=\"$name\">false</bool>" ;;
            string) echo "<string name=\"$name\">$name</string>" ;;
            id) echo "<item type=\"id\" name=\"$name\"/>" ;;
          esac
          printf '<public type="%s" name="%s" id="0x%08x"/>\n' "$type" "$name" "$id"
        done
    done
    echo '</resources>'
  } > "$values/supplement.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$out/supplement/AndroidManifest.xml"
  aapt2 compile --dir "$out/supplement/res" -o "$out/supplement.zip"
  aapt2 link --manifest "$out/supplement/AndroidManifest.xml" -o "$supplement" "$out/supplement.zip"
fi

# Each library's resources, compiled; aapt2 10 knows no <macro>, so each @macro/NAME is replaced
# by its one-line value first.
libraries=() packages=()
for aar in target/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/aar/$name
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -s "$dir/R.txt" ] && packages+=("$package")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  if [ ! -f "$out/flat/$name.zip" ]; then
    if grep -rq '<macro ' "$dir/res"; then
      find "$dir/res" -name '*.xml' | perl -e '
        my (%macro, %text);
        while (my $file = <STDIN>) { chomp $file; open my $in, "<", $file or die; local $/; $text{$file} = <$in> }
        for my $file (grep { m{/values[^/]*/} } keys %text) {
          while ($text{$file} =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g) { $macro{$1} = $2 }
        }
        for my $file (keys %text) {
          my $text = $text{$file};
          $text =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
          $text =~ s/\@macro\/([A-Za-z0-9_.]+)/$macro{$1}/g;
          if ($text ne $text{$file}) { open my $out, ">", $file or die; print $out $text }
        }'
    fi
    aapt2 compile --dir "$dir/res" -o "$out/flat/$name.zip"
  fi
  libraries+=(-R "$out/flat/$name.zip")
done

# The app's resources last, over the libraries; R for the app and for each library package.
aapt2 compile --dir src/main/res -o "$out/flat/app.zip"
rm -rf "$out/gen"
aapt2 link -I "$framework" -I "$supplement" --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${libraries[@]}" -R "$out/flat/app.zip" \
  --java "$out/gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  --output-text-symbols "$out/R.txt" -o "$out/resources.ap_"
javac -nowarn -d target/classes $(find "$out/gen" -name R.java)

# The three keys Robolectric reads to load this app.
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/resources.ap_
android_custom_package=com.zaltelio.hookvip
EOT
