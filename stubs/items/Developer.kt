// Stand-in for the outside "about page" library's Developer item, which AbsAboutActivity shows as a row.
package items

data class Developer(val name: String, val author: String, val licence: String, val url: String)
