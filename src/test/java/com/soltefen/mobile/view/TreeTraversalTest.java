package com.soltefen.mobile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draronix.mobile.ui.NativeModules.ModuleSteps;
import com.soltefen.mobile.view.TreeTraversal.VisitResult;
import com.soltefen.mobile.view.hybrid.SensitiveViewWrapper;
import com.soltefen.mobile.view.hybrid.SensitiveViewWrapperTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's tree adapters over a screen's views and over a render tree of node maps. The repo holds
 * no TreeTraversal implementation and no engine plugin implementation, so the walk below is a plain
 * depth-first one that follows the adapter's answers and the visitor's VisitResult.
 */
@RunWith(RobolectricTestRunner.class)
public class TreeTraversalTest {

	static <N> void walk(N node, TreeTraversal.NodeAdapter<N> adapter) {
		new TreeTraversal<N>() {
			public void traverse(N start, NodeAdapter<N> a) {
				visit(start, a);
			}

			boolean visit(N n, NodeAdapter<N> a) {
				VisitResult result = a.visit(null, null, n, null);
				if (result == VisitResult.Stop) {
					return false;
				}
				if (result == VisitResult.Continue && a.hasChildren(n)) {
					for (int i = 0; i < a.getChildCount(n); i++) {
						if (!visit(a.getChildAt(n, i), a)) {
							return false;
						}
					}
				}
				return true;
			}
		}.traverse(node, adapter);
	}

	@Test
	public void viewVisitorReachesEveryViewOfTheScreenAndSkipsWhatItIgnores() {
		Activity activity = ModuleSteps.screen();
		TextView name = new TextView(activity);
		EditText card = new EditText(activity);
		SensitiveViewWrapper sensitive = SensitiveViewWrapperTest.wrapping(card);
		LinearLayout root = ModuleSteps.show(activity, name, sensitive);

		List<View> all = new ArrayList<>();
		walk(root, new TreeTraversal.ViewVisitor() {
			public VisitResult visitView(View view) {
				all.add(view);
				return VisitResult.Continue;
			}
		});
		assertEquals(Arrays.asList(root, name, sensitive, card), all);

		List<View> shown = new ArrayList<>();
		TreeTraversal.ViewVisitor masking = new TreeTraversal.ViewVisitor() {
			public VisitResult visitView(View view) {
				shown.add(view);
				return view instanceof SensitiveViewWrapper ? VisitResult.IgnoreChildren : VisitResult.Continue;
			}
		};
		walk(root, masking);
		assertEquals(Arrays.asList(root, name, sensitive), shown);
		assertEquals(sensitive, masking.getParent(card));
		assertEquals(0, masking.getChildCount(name));
		assertNull(masking.getChildAt(name, 0));
	}

	@Test
	public void nodeVisitorReadsNamesAndGeometryOfARenderTree() {
		Map<String, Object> mask = new HashMap<>();
		mask.put("a", "mask");
		mask.put("x", 10.0);
		mask.put("y", 20.0);
		mask.put("w", 30.0);
		mask.put("h", 40.0);
		Map<String, Object> leaf = new HashMap<>();
		leaf.put("a", "text");
		leaf.put("z", new ArrayList<>());
		Map<String, Object> root = new HashMap<>();
		root.put("a", "root");
		root.put("w", 1080.0);
		root.put("z", Arrays.asList(mask, leaf));

		List<String> seen = new ArrayList<>();
		walk(root, new TreeTraversal.NodeVisitor() {
			public VisitResult visit(String name, double x, double y, double width, double height,
					Map<String, Object> node) {
				seen.add(name + " " + x + "," + y + " " + width + "x" + height);
				return VisitResult.Continue;
			}
		});
		assertEquals(Arrays.asList("root 0.0,0.0 1080.0x0.0", "mask 10.0,20.0 30.0x40.0",
				"text 0.0,0.0 0.0x0.0"), seen);
	}
}
