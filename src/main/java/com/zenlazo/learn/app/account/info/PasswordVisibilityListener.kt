/*
 * Shows or masks the password field's text as a switch or checkbox changes state. The type code
 * picks which layout class the view binding is cast to.
 */
package com.zenlazo.learn.app.account.info

import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewbinding.ViewBinding
import com.zenlazo.learn.databinding.FragmentPhoneBindBinding
import com.zenlazo.learn.databinding.FragmentPwdForgotBinding
import viewext.setPasswordVisible

/**
 * [密码可见性Listener] 实现类
 */
class PasswordVisibilityListener(
    private val binding: ViewBinding,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Type 0 casts to the phone-bind layout and any other value casts to the forgotten-password
     * layout, so the type must match the binding passed in.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) = when (type) {
        0 -> {
            val handler = binding as FragmentPhoneBindBinding
            val editText: AppCompatEditText = handler.editPassword
            editText.setPasswordVisible(isChecked)
        }
        else -> {
            val handler = binding as FragmentPwdForgotBinding
            val editText: AppCompatEditText = handler.editPassword
            editText.setPasswordVisible(isChecked)
        }
    }
}
