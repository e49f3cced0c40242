/*
 * Holds the catalog of background styles, turns a chosen style into an Android Drawable, and
 * decides from shared preferences which style key is in effect. The usual path is
 * resolveBackgroundStyle to get a key, findPreset to turn that key into its spec, then
 * createDrawable to build what gets drawn. presetNames is a separate lookup from the same keys to
 * a shorter name. resolveBackgroundStyle can also write to the preferences file, so its first call
 * on an install that only has the older integer setting changes stored state. The light gray
 * 0xFFE8E8E8 is both the system preset's color and the base layer under translucent presets.
 */
package app.theme

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import kotlin.math.roundToInt

/**
 * Singleton with no mutable state: the preset list and the name map are read-only collections
 * built once on first access and only read afterwards.
 */
object BackgroundThemes {

    /**
     * Ordered catalog in which each key appears once; each entry gives a key, a display label,
     * gradient colors, a gradient direction and overlayAlpha. Entries with overlayAlpha 0.25 carry
     * two strong colors that createDrawable draws at about a quarter opacity over gray, while
     * entries with 1f are pale gradients shown as they are; gradientAurora and gradientNebula use
     * three colors. Order matters, because findPreset falls back to the last entry, gradientAqua.
     * Keys are also the values stored in preferences, so renaming one leaves saved values
     * unmatched, and resolveBackgroundStyle then replaces them by migration.
     */
    val gradientPresets = listOf(
        BackgroundStyleSpec("system", "简洁经典", intArrayOf(0xFFE8E8E8.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientOverlayOrangeGreen", "橙绿晨光", intArrayOf(0xFFFF9500.toInt(), 0xFF34C759.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayBluePink", "蔚蓝樱粉", intArrayOf(0xFF007AFF.toInt(), 0xFFFF2D55.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayPurpleCyan", "紫青幻境", intArrayOf(0xFFAF52DE.toInt(), 0xFF32ADE6.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayRedYellow", "烁金晚霞", intArrayOf(0xFFFF3B30.toInt(), 0xFFFFCC00.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayMintTeal", "薄荷海湾", intArrayOf(0xFF00C7BE.toInt(), 0xFF30B0C7.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayIndigoPurple", "靛紫暮云", intArrayOf(0xFF5856D6.toInt(), 0xFFAF52DE.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayBrownOrange", "焦糖暖阳", intArrayOf(0xFFA2845E.toInt(), 0xFFFF9500.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayPinkPurple", "粉紫花海", intArrayOf(0xFFFF2D55.toInt(), 0xFFAF52DE.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayCyanBlue", "青蓝晴空", intArrayOf(0xFF34C759.toInt(), 0xFF007AFF.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayYellowMint", "柠檬薄荷", intArrayOf(0xFFFFCC00.toInt(), 0xFF00C7BE.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayGrayBlue", "雾蓝清晨", intArrayOf(0xFF8E8E93.toInt(), 0xFF007AFF.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayOrangePink", "蜜柚粉晕", intArrayOf(0xFFFF9500.toInt(), 0xFFFF2D55.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayGreenTeal", "森林湖光", intArrayOf(0xFF34C759.toInt(), 0xFF30B0C7.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayPurplePink", "樱草紫雾", intArrayOf(0xFFAF52DE.toInt(), 0xFFFF2D55.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayIndigoTeal", "海天暮色", intArrayOf(0xFF5856D6.toInt(), 0xFF30B0C7.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayBlueGreen", "湖水微风", intArrayOf(0xFF007AFF.toInt(), 0xFF34C759.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayRedOrange", "夕阳余晖", intArrayOf(0xFFFF3B30.toInt(), 0xFFFF9500.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayBlueIndigo", "夜空星河", intArrayOf(0xFF007AFF.toInt(), 0xFF5856D6.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayTealMint", "青柠薄雾", intArrayOf(0xFF30B0C7.toInt(), 0xFF00C7BE.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientOverlayOrangeCyan", "橙青海岸", intArrayOf(0xFFFF9500.toInt(), 0xFF32ADE6.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 0.25f),
        BackgroundStyleSpec("gradientSunrise", "晨光渐变", intArrayOf(0xFFFFEDD9.toInt(), 0xFFFFC7AB.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientOcean", "海洋渐变", intArrayOf(0xFFDBF2FC.toInt(), 0xFF7DC7F5.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientForest", "森林渐变", intArrayOf(0xFFE6F7E6.toInt(), 0xFF9ED4A3.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientCandy", "糖果渐变", intArrayOf(0xFFFFE6F5.toInt(), 0xFFF5CCFF.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientPaper", "纸张纹理感", intArrayOf(0xFFFCFCF7.toInt(), 0xFFF2F2EB.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientSunset", "日落渐变", intArrayOf(0xFFFFD6CC.toInt(), 0xFFFA8578.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientSky", "天空蓝渐变", intArrayOf(0xFFD1EDFC.toInt(), 0xFF78BFFA.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientPeach", "蜜桃渐变", intArrayOf(0xFFFFE3D1.toInt(), 0xFFFFBDA6.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientLavender", "薰衣草渐变", intArrayOf(0xFFEDE6FC.toInt(), 0xFFC7BDF5.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientMint", "薄荷渐变", intArrayOf(0xFFE0F7EB.toInt(), 0xFF9EE6C2.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientBerry", "莓果渐变", intArrayOf(0xFFF7DEF5.toInt(), 0xFFE699E0.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientCoral", "珊瑚渐变", intArrayOf(0xFFFFDED9.toInt(), 0xFFFCA194.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientSand", "沙滩渐变", intArrayOf(0xFFFAF0E0.toInt(), 0xFFEDD1AD.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientAurora", "极光渐变", intArrayOf(0xFFC2E6FC.toInt(), 0xFFA1D4F5.toInt(), 0xFFBAEDDB.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientMono", "柔和灰阶", intArrayOf(0xFFF7F7F7.toInt(), 0xFFE6E6EB.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientLemon", "柠檬清新", intArrayOf(0xFFFFFAE3.toInt(), 0xFFFFE6A8.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientRose", "玫瑰柔粉", intArrayOf(0xFFFFE8ED.toInt(), 0xFFFCC2D4.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientIce", "冰川蓝", intArrayOf(0xFFEBFAFF.toInt(), 0xFFC2E0FC.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientMocha", "摩卡拿铁", intArrayOf(0xFFFCF5EB.toInt(), 0xFFE0C7B2.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientEmerald", "翡翠绿", intArrayOf(0xFFE0FCED.toInt(), 0xFF8CE0B8.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientIris", "鸢尾紫", intArrayOf(0xFFF2EBFF.toInt(), 0xFFC7BAFC.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientTeal", "青瓷", intArrayOf(0xFFDEFCFF.toInt(), 0xFF94E0E6.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientCitrus", "柑橘汽水", intArrayOf(0xFFFAFFE6.toInt(), 0xFFC9F5F7.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientCloud", "云雾灰蓝", intArrayOf(0xFFF5FAFF.toInt(), 0xFFD6E6F5.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientSakuraMist", "樱雾", intArrayOf(0xFFFFF0F7.toInt(), 0xFFF5DBF5.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientGrape", "葡萄汽泡", intArrayOf(0xFFF7EBFF.toInt(), 0xFFDBB8FC.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientCopper", "铜霞", intArrayOf(0xFFFFF0E0.toInt(), 0xFFF7C7A3.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientLake", "湖泊青蓝", intArrayOf(0xFFDBF7F0.toInt(), 0xFF99D6ED.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientDusk", "暮色", intArrayOf(0xFFF2EBFF.toInt(), 0xFFB8B2E0.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientNebula", "星云淡紫", intArrayOf(0xFFF5F0FF.toInt(), 0xFFD9D4FC.toInt(), 0xFFC2E3FC.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientOlive", "橄榄奶油", intArrayOf(0xFFF7FCED.toInt(), 0xFFD6E3B8.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientMatcha", "抹茶牛奶", intArrayOf(0xFFF0FFF0.toInt(), 0xFFCCEBCC.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientRuby", "红宝石", intArrayOf(0xFFFFEDED.toInt(), 0xFFFCBACC.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientSlate", "板岩灰", intArrayOf(0xFFF7FAFC.toInt(), 0xFFDBDEE6.toInt()), GradientDrawable.Orientation.TOP_BOTTOM, overlayAlpha = 1f),
        BackgroundStyleSpec("gradientAqua", "水蓝薄荷", intArrayOf(0xFFE3FFFC.toInt(), 0xFFBDEDFC.toInt()), GradientDrawable.Orientation.TL_BR, overlayAlpha = 1f),
    )

    /**
     * Linear search by key, and the first match wins. An unknown, blank or stale key yields the
     * last preset rather than null; for example, findPreset("gone") returns the gradientAqua spec.
     * The list is never empty, so last() cannot throw here.
     */
    fun findPreset(key: String): BackgroundStyleSpec {
        return gradientPresets.firstOrNull { it.key == key } ?: gradientPresets.last()
    }

    /**
     * Builds a new drawable on every call, so a caller that changes its bounds or alpha affects
     * only its own instance.
     */
    fun createDrawable(spec: BackgroundStyleSpec): Drawable {
        // The system preset ignores its colors array and renders as flat opaque gray, the same
        // color as the base layer used below for translucent presets.
        if (spec.key == "system") {
            return ColorDrawable(0xFFE8E8E8.toInt())
        }
        // The RECTANGLE shape makes the gradient fill the whole bounds in the given orientation.
        val drawable = GradientDrawable(spec.orientation, spec.colors).apply {
            shape = GradientDrawable.RECTANGLE
        }
        // Only overlay presets take this branch; an overlayAlpha of exactly 1f returns the
        // gradient alone and fully opaque.
        if (spec.overlayAlpha < 1f) {
            // Converts the 0..1 fraction to the 0..255 alpha range: 0.25 * 255 = 63.75, which
            // rounds to 64.
            drawable.alpha = (spec.overlayAlpha * 255).roundToInt()
            // Layers draw in array order, so the opaque gray is painted first and the faint
            // gradient tints it. Without this base, whatever lies behind the view would show
            // through the 64/255 gradient.
            return LayerDrawable(
                arrayOf(
                    ColorDrawable(0xFFE8E8E8.toInt()),
                    drawable,
                ),
            )
        }
        return drawable
    }

    /**
     * Returns the stored style key when it names a known preset; otherwise it derives a key from
     * the legacy integer color setting, stores it and returns it. Every key this can return exists
     * in gradientPresets, so findPreset matches it exactly instead of falling back.
     */
    fun resolveBackgroundStyle(): String {
        // The null default means a missing entry reads as null and goes straight to migration.
        val saved = sp("shared_file_config_all_2").getString("key_app_background_style", null)
        // A blank value, or a key that is no longer in the catalog, counts as unset and falls
        // through to migration, which overwrites it.
        if (!saved.isNullOrBlank() && gradientPresets.any { it.key == saved }) {
            return saved
        }
        // Legacy codes 1 to 12 map to fixed presets. Any other stored integer, including 0, and an
        // absent setting both give gradientOverlayPinkPurple. Example: a stored 5 yields
        // gradientForest.
        val migrated = if (sp("shared_file_config_all_2").contains("key_app_background_color")) {
            when (sp("shared_file_config_all_2").getInt("key_app_background_color", 0)) {
                1 -> "gradientMono"
                2 -> "gradientOverlayCyanBlue"
                3 -> "gradientOcean"
                4 -> "gradientAqua"
                5 -> "gradientForest"
                6 -> "gradientRose"
                7 -> "gradientIris"
                8 -> "gradientPaper"
                9 -> "gradientLemon"
                10 -> "gradientEmerald"
                11 -> "gradientSunrise"
                12 -> "gradientGrape"
                else -> "gradientOverlayPinkPurple"
            }
        } else {
            "gradientOverlayPinkPurple"
        }
        // The result is passed to putString under the style key, so once it is stored, the next
        // call returns at the first check and no longer consults the legacy integer.
        sp("shared_file_config_all_2").putString("key_app_background_style", migrated)
        return migrated
    }

    /**
     * Maps every preset key to a shorter name, and many keys share one name: six map to orchid,
     * and both system and gradientOverlayPinkPurple map to candy. Because of this the map cannot
     * be inverted back to a single key. Map.get on a key that is not listed returns null.
     */
    val presetNames = mapOf(
        "system" to "candy",
        "gradientOverlayOrangeGreen" to "sunrise",
        "gradientOverlayBluePink" to "flamingo",
        "gradientOverlayRedYellow" to "sunflower",
        "gradientOverlayBrownOrange" to "amber",
        "gradientOverlayPinkPurple" to "candy",
        "gradientOverlayOrangePink" to "coral",
        "gradientOverlayRedOrange" to "sunset",
        "gradientSunrise" to "sunrise",
        "gradientCandy" to "flamingo",
        "gradientPaper" to "sand",
        "gradientSunset" to "sunset",
        "gradientPeach" to "coral",
        "gradientBerry" to "berry",
        "gradientCoral" to "sunset",
        "gradientSand" to "sand",
        "gradientLemon" to "sunflower",
        "gradientRose" to "sakura",
        "gradientMocha" to "roseGold",
        "gradientSakuraMist" to "sakura",
        "gradientCopper" to "roseGold",
        "gradientRuby" to "cherry",
        "gradientOverlayPurpleCyan" to "orchid",
        "gradientOverlayMintTeal" to "turquoise",
        "gradientOverlayIndigoPurple" to "orchid",
        "gradientOverlayYellowMint" to "mint",
        "gradientOverlayGreenTeal" to "jade",
        "gradientOverlayPurplePink" to "orchid",
        "gradientOverlayIndigoTeal" to "turquoise",
        "gradientOverlayBlueGreen" to "skyBlue",
        "gradientOverlayBlueIndigo" to "ocean",
        "gradientOverlayTealMint" to "turquoise",
        "gradientOverlayOrangeCyan" to "azure",
        "gradientOcean" to "ocean",
        "gradientForest" to "jade",
        "gradientSky" to "skyBlue",
        "gradientLavender" to "orchid",
        "gradientMint" to "jade",
        "gradientAurora" to "turquoise",
        "gradientIce" to "azure",
        "gradientEmerald" to "jade",
        "gradientIris" to "orchid",
        "gradientTeal" to "turquoise",
        "gradientCitrus" to "lime",
        "gradientCloud" to "ice",
        "gradientGrape" to "grape",
        "gradientLake" to "lagoon",
        "gradientDusk" to "orchid",
        "gradientNebula" to "lavender",
        "gradientAqua" to "turquoise",
        "gradientOverlayCyanBlue" to "classic",
        "gradientOverlayGrayBlue" to "classic",
        "gradientMono" to "stone",
        "gradientOlive" to "moss",
        "gradientMatcha" to "moss",
        "gradientSlate" to "stone",
    )
}
