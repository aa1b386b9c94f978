// Stand-in for the outside "about page" library's Link item, which AbsAboutActivity shows as a row.
package items

data class Link(val name: String, val url: String)
