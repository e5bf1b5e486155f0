// Stand-in for the support library's ActionBar: hands each call on to the platform action bar.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    // The support library's bar shows no app icon beside the up arrow, so the platform bar is
    // not asked to show one either; the title keeps the room.
    public void setDisplayShowHomeEnabled(boolean showHome) {
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }
}
