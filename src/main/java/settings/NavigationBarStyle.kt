package settings

/** Navigation bar look of the settings; IosLiquidGlass is the default. */
enum class NavigationBarStyle { Material, HyperOS, IosLiquidGlass }
