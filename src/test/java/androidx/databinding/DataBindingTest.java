/*
 * Robolectric checks of the generated data-binding lookup. Each test inflates or binds a layout
 * and compares every binding field with findViewById on the same root, using assertSame, so a
 * wrongly mapped view id fails the test. The tests cover four cases: inflating by layout id,
 * binding a plain inflated view, an included layout exposed as a nested binding, and layouts that
 * no mapper knows, which give null.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.BottomBtnsBinding;
import app.binding.FormBinding;
import app.binding.InputFormBinding;
import app.binding.LockFloatBinding;
import app.binding.TopBarBinding;
import app.binding.TopBarBindingBase;
import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // The AppCompat theme wrapper lets layouts that contain AppCompat widgets inflate; the
        // bare application context carries no such theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light);
        inflater = LayoutInflater.from(context);
    }

    @Test
    public void inflatedLayoutYieldsItsBindingWithEachView() {
        FormBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_password, null, false);

        // The layout resolves to the InputFormBinding implementation even though the result is
        // typed as its FormBinding base.
        assertTrue(binding instanceof InputFormBinding);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.etPassword1), binding.firstInput);
        assertSame(root.findViewById(R.id.etPassword2), binding.secondInput);
        assertSame(root.findViewById(R.id.etPassword3), binding.thirdInput);
        assertSame(root.findViewById(R.id.etPassword4), binding.fourthInput);
        assertSame(root.findViewById(R.id.tvPasswordHint), binding.valueText);
        assertSame(root.findViewById(R.id.tvPasswordConfirm), binding.labelText);
        // Binding a root that already has a binding must return that same instance, not build a
        // second one.
        assertSame(binding, DataBindingUtil.bind(root));
    }

    @Test
    public void boundViewOfALayoutWithoutRootConstructorGetsItsViews() {
        // A parent is passed but attachToRoot is false, so the root gets layout params without
        // being added to the FrameLayout.
        View root = inflater.inflate(R.layout.popup_clear, new FrameLayout(inflater.getContext()), false);

        // The view was inflated without data binding, so bind itself must find the right binding
        // class and fill its fields.
        TopBarBindingBase binding = DataBindingUtil.bind(root);

        assertTrue(binding instanceof TopBarBinding);
        assertSame(root.findViewById(R.id.tvClearTips), binding.tipsText);
        assertSame(root.findViewById(R.id.tvPopupCancel), binding.cancelView);
        assertSame(root.findViewById(R.id.tvPopupConfirm), binding.confirmView);
    }

    @Test
    public void includedLayoutBecomesItsOwnBinding() {
        LockFloatBinding binding = LockFloatBinding.inflate(inflater, null, false);

        assertTrue(binding.includedContent instanceof BottomBtnsBinding);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.bgmButton), binding.includedContent.bgmButton);
        assertSame(root.findViewById(R.id.appButton), binding.includedContent.appButton);
        assertSame(root.findViewById(R.id.themeContainer), binding.themeContainer);
        assertSame(root.findViewById(R.id.rootLayout), binding.rootLayout);
        // The action button is checked only by its id, not against a looked-up view.
        assertEquals(R.id.actionButton, binding.includedContent.actionButton.getId());
    }

    @Test
    public void layoutUnknownToEveryMapperGivesNull() {
        // An AppCompat library layout that no mapper in the app knows about.
        assertNull(DataBindingUtil.inflate(inflater, R.layout.abc_list_menu_item_checkbox, null, false));
        View view = inflater.inflate(R.layout.dialog_password, null, false);
        // The layout id given does not match the view passed in, so this mapper returns null.
        assertNull(new com.valtaza.cast.screen.DataBinderMapperImpl().getDataBinder(null, view, R.layout.layout_pp_bottom_btns));
    }
}
