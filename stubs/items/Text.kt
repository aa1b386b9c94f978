// Stand-in for the outside "about page" library's Text item, which AbsAboutActivity shows as a row.
package items

data class Text(val text: String)
