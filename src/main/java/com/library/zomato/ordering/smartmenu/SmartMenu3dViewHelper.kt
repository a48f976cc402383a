package com.library.zomato.ordering.smartmenu

/** The smart menu's 3D view of a dish: its [sceneController] draws the dish's scene. */
class SmartMenu3dViewHelper(val sceneController: SceneController) {
    interface SceneController {
        /** Draws the scene again. */
        fun refresh()
    }
}
