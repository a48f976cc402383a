package com.zomato.ui.atomiclib;

/** The app's colour themes, by the name ([getTypes]) that the stored "theme" setting holds. */
public enum AppThemeTypes {
    DEFAULT("default"),
    GREEN_TYPE_1("green_type_1");

    private final String types;

    AppThemeTypes(String types) {
        this.types = types;
    }

    public String getTypes() {
        return types;
    }
}
