/*
 * Value object pairing an app package name with a screen orientation code; @Keep stops code
 * shrinking from removing or renaming it.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.Objects;

@Keep
public class AppScreenBean {

    private String packageName;
    public int screenOrientation;

    public AppScreenBean(String packageName, int screenOrientation) {
        this.packageName = packageName;
        this.screenOrientation = screenOrientation;
    }

    /**
     * Two beans are equal when both the package name and the orientation match, and hashCode
     * hashes the same two fields, so the pair works as a hash key; a null package name is handled
     * by Objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppScreenBean that = (AppScreenBean) o;
        return screenOrientation == that.screenOrientation && Objects.equals(packageName, that.packageName);
    }

    public String getPackageName() {
        return this.packageName;
    }

    public int getScreenOrientation() {
        return this.screenOrientation;
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, screenOrientation);
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

}
