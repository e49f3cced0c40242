/*
 * Creates the view binding that an object's class names as a type argument of its superclass. It
 * walks up the class chain and calls that binding's static inflate by reflection.
 */
package com.zenlazo.learn.common.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object BindingUtils {

    /**
     * Inflates the ViewBinding class that [owner]'s class (or its nearest generic superclass)
     * names among its type arguments, through the binding's static inflate method.
     */
    @JvmStatic
    fun inflateBinding(owner: Any, inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                for (arg in generic.actualTypeArguments) {
                    // Type variables are not Class objects and are skipped. For Foo : Base<MyVM,
                    // FooBinding>, MyVM fails the check and FooBinding is inflated.
                    if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                        // A binding class without this three-argument static inflate makes
                        // getMethod throw NoSuchMethodException.
                        val inflate = arg.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        // Passing false leaves the view unattached to container, which only
                        // supplies layout params.
                        return inflate.invoke(null, inflater, container, false) as ViewBinding
                    }
                }
            }
            type = type.superclass
        }
        throw IllegalArgumentException("no ViewBinding type argument on ${owner.javaClass.name}")
    }
}
