package config

/**
 * Word list display settings (word, interpretation, collect icon, easy icon).
 */
data class ListDisplayConfig(
    val showWord: Boolean,
    val showInter: Boolean,
    val showCollect: Boolean,
    val showEasy: Boolean,
)
