package app.template.ui

import com.zaltelio.hookvip.hook.extension.device.template.Template

// Matches templates that have the same name as [template]; kind only tells which caller created it.
class TemplateComparator(private val template: Template, private val kind : Int) : (Template) -> Boolean {
    override fun invoke(o : Template) : Boolean {
        return when(kind){
            IMPORT -> o.name == this.template.name
            SAME_NAME -> o.name == this.template.name
            else -> o.name == this.template.name
        }
    }

    companion object{
        const val IMPORT = 0
        const val SAME_NAME = 1
        const val DELETE = 2
    }
}
