/*
 * Lists each catalog theme as a round color swatch with its name, and reports taps through
 * onItemClick while leaving selection changes to the caller. The selectedKey and selectTheme logic
 * matches the card adapter. The key starts from ThemeStore, and selectTheme records a new key and
 * requests rebinding. Bind then compares each theme with selectedKey to style the swatch ring, the
 * check mark and the label color.
 */
package com.zenlazo.learn.app.mine.theme

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import viewext.themeColor
import com.zenlazo.learn.databinding.ItemThemeSettingColorBinding
import app.theme.ThemeCatalog
import app.theme.ThemeCatalog.ThemeItem
import app.theme.ThemeStore

class ColorThemeAdapter(val onItemClick: (ThemeItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val themes = ThemeCatalog.themes
    /**
     * Captured when the adapter is created; selectTheme is the only code here that changes it.
     */
    var selectedKey: String = ThemeStore.getTheme().key

    /** Marks the given theme as selected; refreshes only the affected items when animating. */
    fun selectTheme(themeKey: String, animate: Boolean) {
        val targetKey = ThemeCatalog.findTheme(themeKey).key
        // Computed before selectedKey is replaced; -1 means no row matched, and no notification is
        // sent for it.
        val oldIndex = themes.indexOfFirst { it.key == selectedKey }
        val newIndex = themes.indexOfFirst { it.key == targetKey }
        selectedKey = targetKey
        when {
            !animate -> notifyDataSetChanged()
            else -> {
                if (oldIndex >= 0) {
                    notifyItemChanged(oldIndex)
                }
                // Equal indices mean the selection did not move, so one notification is enough.
                if (newIndex >= 0 && newIndex != oldIndex) {
                    notifyItemChanged(newIndex)
                }
            }
        }
    }

    override fun getItemCount(): Int = themes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemThemeSettingColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ColorViewHolder).bind(themes[position])
    }

    inner class ColorViewHolder(
        val binding: ItemThemeSettingColorBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(theme: ThemeItem) {
            val isSelected = theme.key == selectedKey
            val context = binding.root.context
            // Colors are resolved from the view's context theme on every bind, so a rebound row
            // uses the attribute values in effect at that moment.
            val selectedColor = context.themeColor(com.zenlazo.learn.common.R.attr.colorPrimary)
            val selectedTextColor = context.themeColor(com.zenlazo.learn.common.R.attr.colorPrimaryFont)
            val normalTextColor = context.themeColor(com.zenlazo.learn.common.R.attr.colorThirdFont)
            binding.themeColorPreview.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(theme.previewColor)
                // The stroke is 3dp in colorPrimary when selected, otherwise 1dp in color 0, which
                // is fully transparent in ARGB. The width is dp times density, truncated: at
                // density 2.625, 3dp gives 7.875, which becomes 7 pixels.
                setStroke(
                    (
                        (if (isSelected) 3 else 1) *
                            binding.root.resources.displayMetrics.density
                        ).toInt(),
                    if (isSelected) selectedColor else 0
                )
            }
            binding.themeColorCheck.visibility = if (isSelected) View.VISIBLE else View.GONE
            binding.themeColorName.text = theme.displayName
            binding.themeColorName.setTextColor(if (isSelected) selectedTextColor else normalTextColor)
            binding.root.setOnClickListener { onItemClick(theme) }
        }
    }
}
