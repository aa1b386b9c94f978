package compat

import android.os.Bundle
import androidx.annotation.RequiresApi
import java.io.Serializable

object BundleHelper {
    @RequiresApi(33)
    fun getSerializable(key: String, bundle: Bundle): Serializable? = bundle.getSerializable(key, Serializable::class.java)
}
