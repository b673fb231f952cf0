/*
 * Language entry with a checked state, built on LanguageEntity's code and name.
 */
package vn.dortalor.mapswipe.model;

public class SuggestLanguageEntity extends LanguageEntity {
    private boolean isChecked;

    public SuggestLanguageEntity(String code, String name, boolean isChecked) {
        super(code, name);
        this.isChecked = isChecked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Equal only to objects of exactly this class with matching code and name. isChecked is
     * ignored, so checked and unchecked copies compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != SuggestLanguageEntity.class) {
            return false;
        }
        SuggestLanguageEntity mObj = (SuggestLanguageEntity) obj;
        return this.getCode().equals(mObj.getCode()) && this.getName().equals(mObj.getName());
    }
}
