/*
 * RecyclerView adapter that renders each gradient preset as a card with a preview drawable, name,
 * type label and description. The preset whose key equals selectedKey gets a check icon, an accent
 * stroke and elevation. selectStyle normalizes the key through findPreset and updates selectedKey.
 * It then rebinds either every row or only the old and new rows. Taps go out through
 * clickListener, which in the settings screen calls selectStyle again.
 */
package com.zenlazo.learn.app.mine.background

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.learn.R
import com.zenlazo.learn.databinding.ItemBackgroundSettingRowBinding
import viewext.themeColor
import app.theme.BackgroundStyleSpec
import app.theme.BackgroundThemes

class BackgroundStyleAdapter(
    private val clickListener: (BackgroundStyleSpec) -> Unit
) : RecyclerView.Adapter<BackgroundStyleAdapter.StyleViewHolder>() {

    private val styles = BackgroundThemes.gradientPresets
    /**
     * Starting from the stored style keeps rows correct even before selectStyle is first called.
     */
    private var selectedKey = BackgroundThemes.resolveBackgroundStyle()

    fun selectStyle(styleKey: String, animate: Boolean) {
        val normalizedKey = BackgroundThemes.findPreset(styleKey).key
        // previousIndex is read before selectedKey is replaced. Either index is -1 when no preset
        // in styles has that key.
        val previousIndex = styles.indexOfFirst { it.key == selectedKey }
        val nextIndex = styles.indexOfFirst { it.key == normalizedKey }
        selectedKey = normalizedKey

        if (!animate) {
            notifyDataSetChanged()
            return
        }

        // Moving from index 1 to 4 refreshes rows 1 and 4. Reselecting index 2 refreshes row 2
        // only once, because of the inequality check below.
        if (previousIndex >= 0) {
            notifyItemChanged(previousIndex)
        }
        if (nextIndex >= 0 && nextIndex != previousIndex) {
            notifyItemChanged(nextIndex)
        }
    }

    override fun getItemCount(): Int = styles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        val binding = ItemBackgroundSettingRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        val item = styles[position]
        holder.bind(item, item.key == selectedKey, clickListener)
    }

    class StyleViewHolder(
        private val binding: ItemBackgroundSettingRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BackgroundStyleSpec, selected: Boolean, onClick: (BackgroundStyleSpec) -> Unit) {
            val context = binding.root.context
            binding.imageBackground.setImageDrawable(
                BackgroundThemes.createDrawable(BackgroundThemes.findPreset(item.key))
            )
            binding.textName.text = item.displayName
            // "system" is matched first, then any key containing gradientOverlay; every other key
            // gets the gradient label.
            binding.textType.text = when {
                item.key == "system" -> "跟随系统"
                item.key.contains("gradientOverlay") -> "轻透叠加"
                else -> "柔和渐变"
            }
            binding.textDesc.text = when {
                item.key == "system" -> "默认窗口背景"
                item.key.contains("gradientOverlay") -> "更轻、更通透"
                else -> "层次更明显"
            }
            binding.imageCheck.visibility = if (selected) View.VISIBLE else View.GONE
            binding.cardRoot.strokeColor = if (selected) {
                context.themeColor(R.attr.colorAccent)
            } else {
                context.themeColor(R.attr.colorDivider)
            }
            // The stroke is converted from dp to pixels, 2dp when selected and 1dp otherwise. For
            // example, 2dp at density 3.0 gives 6px.
            binding.cardRoot.strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (selected) 2f else 1f,
                context.resources.displayMetrics
            ).toInt()
            binding.cardRoot.cardElevation = if (selected) {
                // The 2dp value is truncated to whole pixels before being used as a float
                // elevation.
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics).toInt().toFloat()
            } else {
                0f
            }
            // The listener is reset on each bind, so a recycled card reports the item it currently
            // shows.
            binding.cardRoot.setOnClickListener {
                onClick(item)
            }
        }
    }
}
