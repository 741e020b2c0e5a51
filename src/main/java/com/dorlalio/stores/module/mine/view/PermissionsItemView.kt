/*
 * Shows a permission row whose titles come from XML attributes, with a right-hand label and status
 * marker that reflect whether the permission is granted.
 */
package com.dorlalio.stores.module.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlalio.stores.R
import com.dorlalio.stores.databinding.ViewPermissionItemBinding
import com.dorlalio.stores.utils.toResString
import com.dorlalio.stores.utils.visible

class PermissionsItemView : ConstraintLayout {
    lateinit var bind: ViewPermissionItemBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        // Must run after initView, because it writes into bind, which initView assigns; reading
        // the lateinit earlier would throw.
        initAttr(context,attrs)
    }

    private fun initAttr(context: Context?, attrs: AttributeSet?) {
        // Attributes are read by index within the styleable, and the second title takes index 0
        // while the first takes index 1.
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.PermissionsItemView)
        bind.tvFirstTitle.text = typedArray?.getString(1)
        bind.tvSecondTitle.text = typedArray?.getString(0)
        bind.tvRightTitle.text = typedArray?.getString(2)
        typedArray?.recycle()
    }

    private fun initView() {
        View.inflate(context, R.layout.view_permission_item, this)
        bind = ViewPermissionItemBinding.bind(rootView)
    }

    fun setAble(able: Boolean) {
        // When able is false the label asks the user to go to settings and tvStatus is shown; when
        // true, tvStatus is hidden.
        bind.tvRightTitle.isSelected = able
        bind.tvRightTitle.text = if (able) toResString(R.string.permission_opened) else toResString(R.string.go_settings)
        bind.tvStatus.visible(!able)
    }

    fun setRightINVisible(){
        // INVISIBLE keeps the label's space in the layout.
        bind.tvRightTitle.visibility = View.INVISIBLE
    }

}
