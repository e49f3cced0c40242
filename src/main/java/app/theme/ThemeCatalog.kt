/*
 * Defines the fixed list of app themes, each with a style resource, preview color, display name
 * and any legacy keys, and resolves stored key strings to catalog entries. Two lookup maps are
 * built once from the list: one from current key to item, and one from each legacy key to its
 * current key. normalizeKey turns any input into a key present in the catalog, and findTheme
 * returns the matching non-null item. The first list entry serves as the fallback for every
 * unresolvable key.
 */
package app.theme

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.zenlazo.learn.R

object ThemeCatalog {

    /**
     * One catalog entry; key is the string that normalizeKey returns and callers store, and
     * legacyKeys are older stored strings that get redirected to this key.
     */
    data class ThemeItem(
        val key: String,
        val displayName: String,
        val themeResId: Int,
        @ColorInt val previewColor: Int,
        val legacyKeys: Set<String>
    ) {
        /**
         * Shorter constructor for entries with no legacy keys; the resource and color come first
         * here. Because it takes four parameters and the primary takes five, the two never clash
         * in overload resolution.
         */
        constructor(
            @StyleRes themeResId: Int,
            @ColorInt previewColor: Int,
            key: String,
            displayName: String
        ) : this(
            key = key,
            displayName = displayName,
            themeResId = themeResId,
            previewColor = previewColor,
            legacyKeys = emptySet()
        )
    }

    /**
     * Order matters: the first entry becomes defaultTheme, so moving candy changes what blank or
     * unknown keys resolve to. Color.parseColor runs when the object first initializes, so a
     * malformed color string would throw IllegalArgumentException at that point.
     */
    val themes = listOf(
        ThemeItem(R.style.AppTheme_Candy, Color.parseColor("#FF78B4"), "candy", "糖果"),
        ThemeItem(R.style.AppTheme_Ocean, Color.parseColor("#007AFF"), "ocean", "海洋"),
        ThemeItem("forest", "森林", R.style.AppTheme_Forest, Color.parseColor("#14AA5A"), setOf("app_theme_green")),
        ThemeItem(R.style.AppTheme_Midnight, Color.parseColor("#785AFF"), "midnight", "午夜"),
        ThemeItem("sunset", "日落", R.style.AppTheme_Sunset, Color.parseColor("#FF5E3A"), setOf("app_theme_orange")),
        ThemeItem(R.style.AppTheme_Sunrise, Color.parseColor("#FFAD41"), "sunrise", "晨光"),
        ThemeItem(R.style.AppTheme_Lavender, Color.parseColor("#9678FF"), "lavender", "薰衣草"),
        ThemeItem(R.style.AppTheme_Sakura, Color.parseColor("#FF3C96"), "sakura", "樱花"),
        ThemeItem(R.style.AppTheme_Graphite, Color.parseColor("#505564"), "graphite", "石墨"),
        ThemeItem(R.style.AppTheme_Sand, Color.parseColor("#D2AA6E"), "sand", "沙滩"),
        ThemeItem(R.style.AppTheme_Coral, Color.parseColor("#FF5F6D"), "coral", "珊瑚"),
        ThemeItem(R.style.AppTheme_Mint, Color.parseColor("#50C88C"), "mint", "薄荷"),
        ThemeItem(R.style.AppTheme_Berry, Color.parseColor("#BE3C96"), "berry", "莓果"),
        ThemeItem(R.style.AppTheme_Neon, Color.parseColor("#00F5B9"), "neon", "霓虹"),
        ThemeItem(R.style.AppTheme_Sepia, Color.parseColor("#A07850"), "sepia", "复古"),
        ThemeItem("blush", "樱花粉", R.style.AppTheme_Blush, Color.parseColor("#FF78A5"), setOf("app_theme_pink")),
        ThemeItem(R.style.AppTheme_Azure, Color.parseColor("#1E90FF"), "azure", "晴空蓝"),
        ThemeItem(R.style.AppTheme_Jade, Color.parseColor("#00BE8C"), "jade", "翡翠绿"),
        ThemeItem("classic", "经典", R.style.AppTheme, Color.parseColor("#03A9F4"), setOf("app_theme_blue")),
        ThemeItem(R.style.AppTheme_Amber, Color.parseColor("#FFAA3C"), "amber", "琥珀橙"),
        ThemeItem("orchid", "兰花紫", R.style.AppTheme_Orchid, Color.parseColor("#B478FF"), setOf("app_theme_purple")),
        ThemeItem(R.style.AppTheme_Turquoise, Color.parseColor("#00C8BE"), "turquoise", "碧海蓝"),
        ThemeItem(R.style.AppTheme_Cocoa, Color.parseColor("#8C5A3C"), "cocoa", "可可棕"),
        ThemeItem("flamingo", "火烈粉", R.style.AppTheme_Flamingo, Color.parseColor("#FF6996"), setOf("app_theme_pink2")),
        ThemeItem(R.style.AppTheme_Lagoon, Color.parseColor("#00AAD2"), "lagoon", "泻湖蓝"),
        ThemeItem(R.style.AppTheme_Lilac, Color.parseColor("#B98CFA"), "lilac", "丁香紫"),
        ThemeItem(R.style.AppTheme_Moss, Color.parseColor("#69A050"), "moss", "苔藓绿"),
        ThemeItem(R.style.AppTheme_Plum, Color.parseColor("#AA5AAA"), "plum", "梅子紫"),
        ThemeItem(R.style.AppTheme_Gold, Color.parseColor("#E6B950"), "gold", "金辉"),
        ThemeItem("cherry", "樱桃红", R.style.AppTheme_Cherry, Color.parseColor("#E64664"), setOf("app_theme_red")),
        ThemeItem(R.style.AppTheme_Ice, Color.parseColor("#82C8FA"), "ice", "冰川蓝"),
        ThemeItem(R.style.AppTheme_SkyBlue, Color.parseColor("#00B2FF"), "skyBlue", "天空蓝"),
        ThemeItem(R.style.AppTheme_Teal, Color.parseColor("#00AAA0"), "teal", "孔雀蓝"),
        ThemeItem(R.style.AppTheme_Grape, Color.parseColor("#9650D2"), "grape", "葡萄紫"),
        ThemeItem(R.style.AppTheme_Olive, Color.parseColor("#9BA55F"), "olive", "橄榄绿"),
        ThemeItem(R.style.AppTheme_CoralLight, Color.parseColor("#FF8C82"), "coralLight", "浅珊瑚"),
        ThemeItem(R.style.AppTheme_SandDeep, Color.parseColor("#B9915A"), "sandDeep", "焦糖沙"),
        ThemeItem(R.style.AppTheme_Navy, Color.parseColor("#3C5AB4"), "navy", "深海蓝"),
        ThemeItem(R.style.AppTheme_Wine, Color.parseColor("#A0325A"), "wine", "酒红"),
        ThemeItem(R.style.AppTheme_Lime, Color.parseColor("#96D23C"), "lime", "青柠绿"),
        ThemeItem("sunflower", "向日黄", R.style.AppTheme_Sunflower, Color.parseColor("#F0B928"), setOf("app_theme_yellow")),
        ThemeItem("latte", "拿铁", R.style.AppTheme_Latte, Color.parseColor("#B48C69"), setOf("app_theme_brown")),
        ThemeItem(R.style.AppTheme_Stone, Color.parseColor("#787D87"), "stone", "石板灰"),
        ThemeItem(R.style.AppTheme_Denim, Color.parseColor("#286EC8"), "denim", "牛仔蓝"),
        ThemeItem(R.style.AppTheme_Peach, Color.parseColor("#FF9682"), "peach", "蜜桃粉"),
        ThemeItem(R.style.AppTheme_Mango, Color.parseColor("#FAAF3C"), "mango", "芒果黄"),
        ThemeItem(R.style.AppTheme_MintDeep, Color.parseColor("#5AD296"), "mintDeep", "深薄荷"),
        ThemeItem(R.style.AppTheme_BerryDeep, Color.parseColor("#BE50A5"), "berryDeep", "深莓果"),
        ThemeItem(R.style.AppTheme_NeonBlue, Color.parseColor("#00BEFF"), "neonBlue", "霓虹蓝"),
        ThemeItem(R.style.AppTheme_RoseGold, Color.parseColor("#E19B91"), "roseGold", "玫瑰金"),
        ThemeItem(R.style.AppTheme_Copper, Color.parseColor("#BE7350"), "copper", "赤铜"),
        ThemeItem(R.style.AppTheme_Ink, Color.parseColor("#282D3C"), "ink", "墨黑")
    )

    /**
     * Must stay below themes because object properties initialize top to bottom; associateBy keeps
     * the later item if two share a key.
     */
    private val themesByKey = themes.associateBy { it.key }

    /**
     * Flattens every item's legacyKeys into a legacy-to-current map, e.g. app_theme_green to
     * forest; a legacy key listed on two items would map to the later one, since put overwrites.
     */
    private val legacyKeyMap: Map<String, String> = buildMap {
        themes.forEach { theme ->
            theme.legacyKeys.forEach { legacyKey ->
                put(legacyKey, theme.key)
            }
        }
    }

    /**
     * First() would throw on an empty list; normalizeKey returns this item's key whenever nothing
     * else matches.
     */
    val defaultTheme = themes.first()

    /**
     * normalizeKey always returns a key present in themesByKey, so the elvis branch acts only as a
     * guard.
     */
    fun findTheme(key: String?): ThemeItem {
        return themesByKey[normalizeKey(key)] ?: defaultTheme
    }

    // Maps legacy keys to current ones; blank or unknown keys fall back to the default theme.
    fun normalizeKey(key: String?): String {
        // Null or blank input yields null; otherwise a legacy key is swapped for its current key,
        // and any other string passes through unchanged to the check below. Input is not trimmed,
        // so " forest" is not blank yet matches nothing.
        val resolvedKey = key?.takeIf { it.isNotBlank() }?.let { legacyKeyMap[it] ?: it }
        // Trace: "app_theme_green" becomes "forest" and is kept; "forest" passes through and is
        // kept; "unknown" or "" falls to the default key "candy".
        return if (resolvedKey != null && themesByKey.containsKey(resolvedKey)) {
            resolvedKey
        } else {
            defaultTheme.key
        }
    }
}
