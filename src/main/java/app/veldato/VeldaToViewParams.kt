/*
 * Holds optional icon, padding, tint and size settings as nullable Ints, plus a mutable RTL flag,
 * and gives them hand-written value semantics. equals compares every constructor field and
 * isRtlLayout, and hashCode folds the same fields into a 31-based chain, so instances with equal
 * settings and the same flag act as the same hash key. toString also prints four drawable entries
 * that have no backing field and always read null.
 */
package app.veldato

class VeldaToViewParams(
    val drawableStartRes: Int? = null,
    val drawableEndRes: Int? = null,
    val drawableBottomRes: Int? = null,
    val drawableTopRes: Int? = null,
    val compoundDrawablePadding: Int? = null,
    val iconWidth: Int? = null,
    val iconHeight: Int? = null,
    val compoundDrawablePaddingRes: Int? = null,
    val tintColor: Int? = null,
    val widthRes: Int? = null,
    val heightRes: Int? = null,
    val squareSizeRes: Int? = null
) {

    /**
     * Being mutable yet part of equals and hashCode, changing it while an instance sits in a hash
     * set or is used as a map key leaves that entry unreachable.
     */
    var isRtlLayout: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VeldaToViewParams) return false
        // A null field matches only null, so two default-constructed instances are equal exactly
        // when their isRtlLayout flags match.
        return drawableStartRes == other.drawableStartRes
                && drawableEndRes == other.drawableEndRes
                && drawableBottomRes == other.drawableBottomRes
                && drawableTopRes == other.drawableTopRes
                && isRtlLayout == other.isRtlLayout
                && compoundDrawablePadding == other.compoundDrawablePadding
                && iconWidth == other.iconWidth
                && iconHeight == other.iconHeight
                && compoundDrawablePaddingRes == other.compoundDrawablePaddingRes
                && tintColor == other.tintColor
                && widthRes == other.widthRes
                && heightRes == other.heightRes
                && squareSizeRes == other.squareSizeRes
    }

    override fun hashCode(): Int {
        // Each null field and a false flag add 0, and the running result is multiplied before each
        // next field is added, so the same values in different fields give different hashes.
        var result = if (drawableStartRes != null) drawableStartRes!!.hashCode() else 0
        result = 31 * result + if (drawableEndRes != null) drawableEndRes!!.hashCode() else 0
        result = 31 * result + if (drawableBottomRes != null) drawableBottomRes!!.hashCode() else 0
        result = 31 * result + if (drawableTopRes != null) drawableTopRes!!.hashCode() else 0
        // 31^5: the four drawables, which are always null, come before isRtlLayout
        result = 28629151 * result + if (isRtlLayout) 1 else 0
        result = 31 * result + if (compoundDrawablePadding != null) compoundDrawablePadding!!.hashCode() else 0
        result = 31 * result + if (iconWidth != null) iconWidth!!.hashCode() else 0
        result = 31 * result + if (iconHeight != null) iconHeight!!.hashCode() else 0
        result = 31 * result + if (compoundDrawablePaddingRes != null) compoundDrawablePaddingRes!!.hashCode() else 0
        result = 31 * result + if (tintColor != null) tintColor!!.hashCode() else 0
        result = 31 * result + if (widthRes != null) widthRes!!.hashCode() else 0
        result = 31 * result + if (heightRes != null) heightRes!!.hashCode() else 0
        result = 31 * result + if (squareSizeRes != null) squareSizeRes!!.hashCode() else 0
        // Example: with only drawableStartRes = 1 set and everything else null or false, the
        // result is 1 multiplied by 31 three times, then by 31^5, then eight more times by 31, so
        // 31^16 wrapped to Int range by overflow.
        return result
    }

    /**
     * Only the twelve constructor fields and isRtlLayout show real values; the four entries
     * without the Res suffix are written as literal null.
     */
    override fun toString(): String {
        return ("VeldaToViewParams(" +
                "drawableStartRes=" + drawableStartRes +
                ", drawableEndRes=" + drawableEndRes +
                ", drawableBottomRes=" + drawableBottomRes +
                ", drawableTopRes=" + drawableTopRes +
                ", drawableStart=" + null +
                ", drawableEnd=" + null +
                ", drawableBottom=" + null +
                ", drawableTop=" + null +
                ", isRtlLayout=" + isRtlLayout +
                ", compoundDrawablePadding=" + compoundDrawablePadding +
                ", iconWidth=" + iconWidth +
                ", iconHeight=" + iconHeight +
                ", compoundDrawablePaddingRes=" + compoundDrawablePaddingRes +
                ", tintColor=" + tintColor +
                ", widthRes=" + widthRes +
                ", heightRes=" + heightRes +
                ", squareSizeRes=" + squareSizeRes +
                ")")
    }
}
