package com.draronix.mobile.ui.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.draronix.mobile.service.catalog.transfer.SearchJSON;
import com.draronix.mobile.service.catalog.transfer.SearchRefinementDetailJSON;
import com.draronix.mobile.service.catalog.transfer.SearchRefinementsJSON;
import com.draronix.mobile.service.util.IOHelper;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.ServerTestBase;
import com.draronix.mobile.ui.StubServer;
import com.draronix.mobile.ui.factory.ProductIntentFactory;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

/** The refinements screen: the order of its groups, and what its rows ask the server for. */
public class SkuListRefinementTest extends ServerTestBase {

	private static SearchRefinementDetailJSON row(String description, String link, boolean selected) {
		return new SearchRefinementDetailJSON(description, link, selected);
	}

	private static SkuListInfo list(String term, String category, SearchRefinementsJSON active,
			SearchRefinementDetailJSON[] categories, SearchRefinementDetailJSON... brands) {
		SearchJSON search = new SearchJSON();
		search.setSearchTerm(term);
		search.setCategoryDescription(category);
		search.setTotalRecords(42);
		search.getCategories().addAll(Arrays.asList(categories));
		search.getRefinements().add(new SearchRefinementsJSON("Brand", new ArrayList<SearchRefinementDetailJSON>(Arrays.asList(brands))));
		return new SkuListInfo(active, search, 0);
	}

	private static ExpandableListView show(SkuListInfo info) {
		SkuListRefinementActivity screen = Robolectric
				.buildActivity(SkuListRefinementActivity.class, ProductIntentFactory.launchSkuListRefinements(info))
				.setup().get();
		CatalogSteps.layout();
		return screen.findViewById(R.id.sku_list_refinement_view);
	}

	@Test
	public void activeRefinementsComeFirstOpenThenCategoriesThenRefinementsUnderTheCategoryTitle() {
		SearchRefinementsJSON active = new SearchRefinementsJSON("", new ArrayList<SearchRefinementDetailJSON>(
				Arrays.asList(row("Paper", "N=0", true))));
		ExpandableListView tree = show(list("", "Paper", active,
				new SearchRefinementDetailJSON[] {row("Copy Paper (30)", "N=121", false)},
				row("Draronix (40)", "N=120+9001", true), row("Inkwell (2)", "N=120+9003", false)));
		assertEquals("Refine: Paper (42)", ((Activity) tree.getContext()).getTitle().toString());
		ExpandableListAdapter groups = tree.getExpandableListAdapter();
		assertEquals(3, groups.getGroupCount());
		assertEquals("Active refinements", groups.getGroup(0).toString());
		assertEquals("Narrow by category", groups.getGroup(1).toString());
		assertEquals("Brand", groups.getGroup(2).toString());
		// the active category, then the selected brand
		assertTrue(tree.isGroupExpanded(0));
		assertEquals(2, groups.getChildrenCount(0));
		assertEquals("Draronix (40)", ((SearchRefinementDetailJSON) groups.getChild(0, 1)).getDescription());
		// categories are picked with a radio button, refinements with a check box
		tree.expandGroup(1);
		CatalogSteps.layout();
		// rows: Active group, Paper, Draronix, Narrow by group, Copy Paper
		assertEquals(View.GONE, tree.getChildAt(4).findViewById(R.id.skulist_refinement_checkbox).getVisibility());
		assertEquals(View.VISIBLE, tree.getChildAt(4).findViewById(R.id.skulist_refinement_radio).getVisibility());
	}

	@Test
	public void aMoreLinkReloadsAndReopensTheRefinementsWhileAnEmptyLinkAsksNothing() throws Exception {
		IOHelper.getInstance().deleteCookies(app());
		StubServer.launchApp();
		ExpandableListView tree = show(list("ballpoint", "", new SearchRefinementsJSON(), new SearchRefinementDetailJSON[0],
				row("More brands", "Ntt=ballpoint&moreid=9", false), row("None", "", false)));
		tree.expandGroup(0);
		CatalogSteps.layout();
		// rows: Brand group, More brands, None
		assertEquals("None", ((TextView) tree.getChildAt(2).findViewById(R.id.skulist_refinement_description)).getText().toString());
		((CheckBox) tree.getChildAt(2).findViewById(R.id.skulist_refinement_checkbox)).performClick();
		StubServer.settle();
		assertNull(shadowOf(app()).getNextStartedActivity());

		((CheckBox) tree.getChildAt(1).findViewById(R.id.skulist_refinement_checkbox)).performClick();
		Intent reopened = next();
		assertEquals("skuListRefinement", reopened.getAction());
		SkuListInfo reloaded = ProductIntentFactory.getSearchJSON(reopened.getExtras());
		assertEquals(3, reloaded.getSearchJSON().getSkus().size());
	}
}
