/*
 * Animatable float property that fades all of a ViewGroup's children together: set writes one
 * alpha to each current child and stores it in a view tag, and get reads that tag back so an
 * animator can start from the last value.
 */
package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import com.learn.learntamilthroughquiz.R;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> childrenAlpha = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup viewGroup) {
        Float alpha = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        // With no tag stored yet, the children count as fully opaque.
        return alpha != null ? alpha : 1.0f;
    }

    @Override
    public void set(ViewGroup viewGroup, Float value) {
        // Unboxing means a null value throws NullPointerException; children added after this call
        // keep their own alpha.
        float alpha = value;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(alpha);
        }
    }
}
