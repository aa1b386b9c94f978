// Stand-in for the outside "about page" library's Header item, which AbsAboutActivity shows as a row.
package items

data class Header(val title: String)
