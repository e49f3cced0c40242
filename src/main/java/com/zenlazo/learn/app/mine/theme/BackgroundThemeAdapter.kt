/*
 * Shows each catalog theme as a selectable card with a diagonal gradient preview, and reports taps
 * through onItemClick without changing the selection itself. The selection lives in selectedKey,
 * which is seeded from ThemeStore and changed only through selectTheme; selectTheme then asks
 * RecyclerView to rebind the affected rows. Each bind compares its theme with selectedKey to set
 * the check mark, stroke and elevation, so a row shows a new selection only after it is rebound.
 */
package com.zenlazo.learn.app.mine.theme

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import viewext.themeColor
import com.zenlazo.learn.databinding.ItemBackgroundSettingRowBinding
import app.theme.ThemeCatalog
import app.theme.ThemeCatalog.ThemeItem
import app.theme.ThemeStore

class BackgroundThemeAdapter(
    val onItemClick: (ThemeItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val themes = ThemeCatalog.themes
    /**
     * Read once when the adapter is created; after that, ThemeStore changes reach this field only
     * through selectTheme.
     */
    var selectedKey: String = ThemeStore.getTheme().key

    /** Marks the given theme as selected; refreshes only the affected items when animating. */
    fun selectTheme(themeKey: String, animate: Boolean) {
        // selectedKey stores the key of the theme that findTheme returns, not the raw argument.
        val targetKey = ThemeCatalog.findTheme(themeKey).key
        // Both lookups give -1 when no theme matches, and that row is then skipped. The old index
        // must be found before selectedKey is overwritten.
        val oldIndex = themes.indexOfFirst { it.key == selectedKey }
        val newIndex = themes.indexOfFirst { it.key == targetKey }
        selectedKey = targetKey
        when {
            !animate -> notifyDataSetChanged()
            else -> {
                if (oldIndex >= 0) {
                    notifyItemChanged(oldIndex)
                }
                // Reselecting the current theme gives equal indices, so that row is notified once,
                // not twice.
                if (newIndex >= 0 && newIndex != oldIndex) {
                    notifyItemChanged(newIndex)
                }
            }
        }
    }

    override fun getItemCount(): Int = themes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBackgroundSettingRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BackgroundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BackgroundViewHolder).bind(themes[position])
    }

    inner class BackgroundViewHolder(
        val binding: ItemBackgroundSettingRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(theme: ThemeItem) {
            val isSelected = theme.key == selectedKey
            val context = binding.root.context
            // Three-stop gradient from top-left to bottom-right: the color mixed 45% toward white,
            // the color itself, then the color mixed 10% toward black.
            binding.imageBackground.setImageDrawable(
                GradientDrawable(
                    GradientDrawable.Orientation.TL_BR,
                    intArrayOf(
                        blendColors(theme.previewColor, 0.45f, 0xFFFFFFFF.toInt()),
                        theme.previewColor,
                        blendColors(theme.previewColor, 0.10f, 0xFF000000.toInt())
                    )
                ).apply {
                    cornerRadius = 20f
                }
            )
            binding.textName.text = theme.displayName
            binding.textType.text = if (theme.key == ThemeCatalog.defaultTheme.key) "经典主题" else "主题色"
            binding.textDesc.text = if (theme.key == ThemeCatalog.defaultTheme.key) "默认蓝色风格" else "立即应用强调色"
            binding.imageCheck.visibility = if (isSelected) View.VISIBLE else View.GONE
            binding.cardRoot.strokeColor = if (isSelected) {
                context.themeColor(com.zenlazo.learn.common.R.attr.colorPrimary)
            } else {
                context.themeColor(com.zenlazo.learn.common.R.attr.colorAccFont)
            }
            binding.cardRoot.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (isSelected) 2f else 1f,
                context.resources.displayMetrics
            ).toInt()
            // 2dp is converted to pixels and truncated to a whole pixel before it is used as
            // elevation. Unselected cards lie flat.
            binding.cardRoot.cardElevation = if (isSelected) {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f,
                    context.resources.displayMetrics
                ).toInt().toFloat()
            } else {
                0f
            }
            binding.cardRoot.setOnClickListener { onItemClick(theme) }
        }

        /** Mixes [overlay] into [color] by [ratio], clamped to 0..1, per ARGB channel. */
        fun blendColors(color: Int, ratio: Float, overlay: Int): Int {
            // Channels are mixed linearly and then truncated. For example, red 100 mixed with
            // white at 0.45 gives 100*0.55 + 255*0.45 = 169.75, stored as 169. A ratio of 1.5 is
            // clamped to 1 and returns the overlay unchanged.
            val clampedRatio = ratio.coerceIn(0f, 1f)
            val inverseRatio = 1f - clampedRatio
            val alpha = (Color.alpha(color) * inverseRatio + Color.alpha(overlay) * clampedRatio).toInt()
            val red = (Color.red(color) * inverseRatio + Color.red(overlay) * clampedRatio).toInt()
            val green = (Color.green(color) * inverseRatio + Color.green(overlay) * clampedRatio).toInt()
            val blue = (Color.blue(color) * inverseRatio + Color.blue(overlay) * clampedRatio).toInt()
            return Color.argb(alpha, red, green, blue)
        }
    }
}
