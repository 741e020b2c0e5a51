/*
 * Two-pane category picker: the left list highlights one first-level category, and the right list
 * shows its children, each toggled on or off. setSelectId stores the ids to restore and must run
 * before setPersonPresenter. setPersonPresenter loads categories through the presenter, then
 * highlights the matching parent and checks the matching children. getSelectedCategory and
 * getSecondCategory read the result back from the two adapters.
 */
package com.dorlalio.stores.module.mine.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.stores.R
import com.dorlalio.stores.bean.category.Category
import com.dorlalio.stores.databinding.ViewCategoryListBinding
import com.dorlalio.stores.module.mine.personal.PersonalContract
import com.dorlalio.stores.utils.visible

class CategoryListView : LinearLayout {

    lateinit var bind: ViewCategoryListBinding
    private val leftAdapter by lazy { LeftAdapter() }
    private val rightAdapter by lazy { RightAdapter() }
    var presenter: PersonalContract.Presenter? = null
    /**
     * This is the primary id to highlight once categories load; 0 or an unknown id falls back to
     * the first row.
     */
    var categoryId : Int = 0
    /**
     * Child ids to check once categories load, compared as strings against each child's
     * id.toString().
     */
    lateinit var categoryIds: ArrayList<String>

    constructor(context: Context) : super(context) {
        // inflate adds the layout under this view, so the binding covers this view's own children.
        // Both constructors do the same setup.
        inflate(context, R.layout.view_category_list,this)
        bind = ViewCategoryListBinding.bind(rootView)
        initLeftRecycle()
        initRightRecycle()
        categoryIds = arrayListOf()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_category_list,this)
        bind = ViewCategoryListBinding.bind(rootView)
        initLeftRecycle()
        initRightRecycle()
        categoryIds = arrayListOf()
    }

    private fun initLeftRecycle(){
        bind.leftRecycler?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = leftAdapter
        }
        // Clicking a parent swaps in its children, then clears the check flag on every child of
        // every parent. As a result, checked children only ever belong to the highlighted parent,
        // and a previous parent's checks are gone when the user returns to it.
        leftAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as? Category)?.let { category ->
                rightAdapter.setList(category.children?.toMutableList() ?: mutableListOf())
            }
            // clear the second-level selection of every first-level category
            (adapter.data as? ArrayList<Category>)?.forEach { parent->
                parent.children?.forEach {  child->
                    child.select = false
                }
            }
            // setSelect redraws the whole left list, so the old highlight is removed as well.
            leftAdapter.setSelect(position)
        }
    }

    private fun initRightRecycle(){
        bind.rightRecycler?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rightAdapter
        }
        rightAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as? Category)?.also {
                // Toggling changes the Category object itself, which is what getSecondCategory
                // later reads.
                it.select = !it.select
                adapter.notifyItemChanged(position)
            }
        }
    }

    fun setSelectId(categoryId:Int, list: ArrayList<String>){
        this.categoryId = categoryId
        this.categoryIds = list
    }

    fun setPersonPresenter(presenter: PersonalContract.Presenter){
        this.presenter = presenter
        presenter.getCategory {
            leftAdapter.setList(it)
            // The last index whose id equals categoryId wins, and with no match it stays 0. For
            // example, ids [3,7,9] with categoryId 7 give index 1.
            var selected:Int = 0
            it.forEachIndexed { index, category ->
                if (category.id == categoryId)
                    selected = index
            }
            leftAdapter.setSelect(selected)
            // Only children of the highlighted parent are prechecked. If that parent has no
            // children, the right list stays as it was.
            it.getOrNull(selected)?.children?.also {
                list ->
                categoryIds.forEach { checkedId ->
                    list.forEach { child ->
                        if (child.id.toString() == checkedId)
                            child.select = true
                    }
                }
                rightAdapter.setList(list.toMutableList())
            }
        }
    }

    fun getSelectedCategory() : Category? {
        // Before any highlight, selectPosition is -1, so getOrNull returns null.
        return leftAdapter.data.getOrNull(leftAdapter.selectPosition)
    }

    fun getSecondCategory() : ArrayList<Category> {
        val list = arrayListOf<Category>()
        // Only children currently shown on the right are scanned; under the clearing rule these
        // are the only ones that can be checked.
        rightAdapter.data.forEach {
            if (it.select)
                list.add(it)
        }
        return list
    }

    inner class LeftAdapter : BaseQuickAdapter<Category,BaseViewHolder>(R.layout.item_recycler_category_left){

        /**
         * A value of -1 means no row is highlighted; convert compares this value with each
         * holder's layoutPosition.
         */
        var selectPosition = -1

        override fun convert(holder: BaseViewHolder, item: Category) {
            holder.setText(R.id.tvName,item.name?.currentText)

            if (selectPosition == holder.layoutPosition) {
                holder.getView<TextView>(R.id.tvName).setBackgroundResource(R.color.white)
            }else{
                holder.getView<TextView>(R.id.tvName).setBackgroundResource(R.color.common_activity_bg)
            }

        }

        fun setSelect(position : Int){
            selectPosition = position
            notifyDataSetChanged()
        }
    }

    inner class RightAdapter :
        BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_recycler_category_right){
        override fun convert(holder: BaseViewHolder, item: Category) {
            holder.setText(R.id.tvName,item.name?.currentText)
            // The selected state drives both the text's selected look and the check icon's
            // visibility.
            holder.getView<TextView>(R.id.tvName).isSelected = item.select
            holder.getView<ImageView>(R.id.ivSelect).visible(item.select)
        }
    }
}
