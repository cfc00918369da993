// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase (no registry
// serves the library): what axes, legend and description share, with the members this app calls.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
