package com.draronix.mobile.ui.catalog;

import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.draronix.mobile.service.catalog.transfer.SearchJSON;
import com.draronix.mobile.service.catalog.transfer.SearchRefinementDetailJSON;
import com.draronix.mobile.service.catalog.transfer.SearchRefinementsJSON;
import com.draronix.mobile.ui.R;
import com.draronix.mobile.ui.util.BaseActivity;

/**
 * This class takes the search JSON from skulist and formats the data into a tree.
 * Expanding the tree level shows the branches of information for a particular 
 * item in the tree.
 * 
 * Tree structure:
 * Active Refinements 
 *		 selected active refinements
 * Categories 
 *	   breadcrumb categories
 * Narrow by
 *	   first level list of refinement descriptions
 *		 children of first level list items
 */
public class SkuListRefinementTreeAdaptor extends BaseExpandableListAdapter
{
  private BaseActivity baseActivity;

  private ExpandableListView expandableListView;

  // contains the rowResId and childRowResId resource ids used by the
  // adaptor to format the tree
  private int rowResID, childRowResId;

  // this is the list of active refinements
  private SearchRefinementsJSON selectedRefinements =
      new SearchRefinementsJSON();

  private SkuListInfo skuListInfo;

  public SkuListRefinementTreeAdaptor(BaseActivity baseActivity,
      ExpandableListView expandableListView, int rowResID, int childRowResId,
      SkuListInfo skuListInfo)
  {
    this.baseActivity = baseActivity;
    this.expandableListView = expandableListView;
    this.rowResID = rowResID;
    this.childRowResId = childRowResId;
    this.skuListInfo = skuListInfo;

    // copy the active categories into the selected refinements
    selectedRefinements.getRefinementDetail().addAll(
        skuListInfo.getActiveCategories().getRefinementDetail());

    // get the title for the tree view
    String refine = baseActivity.getString(R.string.skulist_refine) + ": ";
    // The search term must not be null, since equals is called on it.
    String searchTerm = skuListInfo.getSearchJSON().getSearchTerm();

    // An empty term means a category request. For example, category "Paper" with 42 total records
    // gives the refine label, then ": Paper (42)".
    if (searchTerm.equals(""))
    {
      // if there is no search term, the request was by category id. show the
      // category
      // description on the ui
      searchTerm = refine + skuListInfo.getSearchJSON().getCategoryDescription();
    }
    else
    {
      // if there is a search term, the request was by search term. show the
      // refine and search term on the ui
      searchTerm = refine + searchTerm;
    }

    // make the refinements tree window view title
    baseActivity.setTitle(searchTerm + " ("
        + skuListInfo.getSearchJSON().getTotalRecords() + ")");

    // get the active refinements
    getSelectedRefinements();

  }


  /**
   * This method retrieves the selected refinements from the search JSON
   */
  private void getSelectedRefinements()
  {

    // Active categories were copied in first, so the active group lists them before the selected
    // refinements. Nothing removes duplicates, so an entry present in both lists appears twice.
    for (SearchRefinementsJSON searchRefinementsJSON : getSearchJSON().getRefinements())
    {
      for (SearchRefinementDetailJSON searchRefinementDetailJSON : searchRefinementsJSON.getRefinementDetail())
      {
        if (searchRefinementDetailJSON.isSelected())
        {
          selectedRefinements.getRefinementDetail().add(searchRefinementDetailJSON);
        }
      }
    }

  }


  /**
   * This method checks to see if there are any active refinements
   */
  private boolean isRefinementsExist()
  {
    // selectedRefinements only changes in the constructor, so whether group 0 is the active group
    // stays fixed for the adaptor's lifetime.
    return selectedRefinements.getRefinementDetail().size() > 0;
  }


  // shortcut to the searchJSON to keep line lengths
  // reasonable
  private SearchJSON getSearchJSON()
  {
    return skuListInfo.getSearchJSON();
  }


  /**
   * This method checks to see if there are any breadcrumb categories related
   * to the search term
   */
  private boolean isCategoriesExist()
  {
    return (getSearchJSON().getCategories().size() > 0);
  }


  @Override
  public Object getChild(int groupPosition, int childPosition)
  {
    // Group order is active refinements (if any), categories (if any), then one group per
    // refinement. getChildrenCount and getGroup use the same branching and must stay in step with
    // this.
    return (isRefinementPosition(groupPosition)) ? selectedRefinements.getRefinementDetail().get(
        childPosition) : (isCategoryPosition(groupPosition)) ?
            getSearchJSON().getCategories().get(childPosition) :
            ((SearchRefinementsJSON) getSearchJSON().getRefinements().get(
                groupPosition - getGroupOffset())).getRefinementDetail().get(
                childPosition);
  }


  @Override
  public long getChildId(int groupPosition, int childPosition)
  {
    // The id is only unique within its group, and hasStableIds relies on a position always mapping
    // to the same data.
    return childPosition;
  }


  /**
   * This method checks to see of the position refers to the refinements
   * header position in the tree. Depends on whether there are any active
   * refinements or not.
   */
  private boolean isRefinementPosition(int groupPosition)
  {
    return (isRefinementsExist() && groupPosition == 0);
  }


  /**
   * This method checks to see si groupPosition corresponds to the categories
   * header row. depending on whether there are any active refinements or not,
   * this is either at position 0 or position 1. There are no other possible
   * configurations.
   */
  private boolean isCategoryPosition(int groupPosition)
  {
    // The categories group is at 0 without active refinements and at 1 with them.
    return isCategoriesExist()
        && ((!isRefinementsExist() && groupPosition == 0) || (isRefinementsExist() && groupPosition == 1));

  }


  @Override
  public int getChildrenCount(int groupPosition)
  {
    return (isRefinementPosition(groupPosition)) ? selectedRefinements.getRefinementDetail().size()
        :
        (isCategoryPosition(groupPosition)) ?
            getSearchJSON().getCategories().size() :
            ((SearchRefinementsJSON) getSearchJSON().getRefinements().get(
                (groupPosition - getGroupOffset()))).getRefinementDetail().size();
  }


  /**
   * This method validates a given group and child position as making sense.
   */
  private boolean isValidPosition(int groupPosition, int childPosition)
  {
    // Negative positions are not checked. A group with no children fails this check when called
    // with child 0.
    return (groupPosition < getGroupCount() && childPosition < getChildrenCount(groupPosition));
  }


  /**
   * This method expands the tree to show the active refinements. If there
   * are no active refinements when this is called, the function call is ignored
   */
  public void expandActiveRefinements()
  {
    // if the refinement group exists (meaning active refinements exist), then
    // expand it
    if (isRefinementsExist())
    {
      // When active refinements exist they are always group 0.
      expandableListView.expandGroup(0);
    }
  }


  @Override
  public View getChildView(int groupPosition, int childPosition,
      boolean isLastChild, View convertView, ViewGroup parent)
  {
    // A fresh row is inflated on every call; convertView is not reused.
    View v = View.inflate(baseActivity, childRowResId, null);

    if ( isValidPosition(groupPosition, childPosition) )
    {
      // get the data corresponding to this row
      SearchRefinementDetailJSON currentRefinement =
          (SearchRefinementDetailJSON) getChild(groupPosition, childPosition);

      // listener for the checkboxes
      View.OnClickListener listener =
          new SkuListRefinementTreeListener(v.getContext(), getSkuListInfo(),
              currentRefinement);

      // get the widgets from the custom layout
      CheckBox refinementCheckbox =
          ((CheckBox) v.findViewById(R.id.skulist_refinement_checkbox));

      // Every row has both widgets; the branches below hide the one that does not apply.
      RadioButton refinementRadioButton =
          ((RadioButton) v.findViewById(R.id.skulist_refinement_radio));


      // configure widgets and attach listeners
      if (isRefinementPosition(groupPosition))
      {
        // the refinements just need to have the X visible and the listener
        refinementCheckbox.setChecked(true);
        // Active refinement rows are always shown checked, whatever isSelected returns.
        refinementCheckbox.setOnClickListener(listener);

        // get rid of the radio button for this branch
        refinementRadioButton.setVisibility(View.GONE);
      }
      else
      {
        // the branches lower in the tree need to have their checkboxes set
        if (isCategoryPosition(groupPosition))
        {
          // get rid of the checkbox for the categories
          refinementCheckbox.setVisibility(View.GONE);

          refinementRadioButton.setOnClickListener(listener);
        }
        else
        {
          // the refinement description rows use the checkbox with the
          // listener and no radio button
          refinementCheckbox.setOnClickListener(listener);

          refinementRadioButton.setVisibility(View.GONE);
        }
      }




      // if the item is selected, turn on the refinement X
      if (currentRefinement.isSelected())
      {
        // On category rows the checkbox is already GONE, so this has no visible effect there.
        refinementCheckbox.setChecked(true);
      }


      // format the text description of the refinement
      TextView descriptionTextView =
          (TextView) v.findViewById(R.id.skulist_refinement_description);

      descriptionTextView.setGravity(Gravity.LEFT);
      descriptionTextView.setPadding(10, 0, 0, 0);
      // Descriptions are interpreted as HTML, so markup in them is rendered, not shown literally.
      descriptionTextView.setText(Html.fromHtml(currentRefinement.getDescription()));

    }


    return v;
  }


  @Override
  public Object getGroup(int groupPosition)
  {
    // return the header text for the group row.
    // the headers for the active refinements and categories are static
    // strings; the remaining headers come from the refinement descriptions
    return ((isRefinementPosition(groupPosition)) ? baseActivity.getResources().getString(
        R.string.skulist_refinement_active)
        : ((isCategoryPosition(groupPosition)) ?
            baseActivity.getResources().getString(R.string.browseHierarchy_narrowBy)
            : Html.fromHtml(((SearchRefinementsJSON) getSearchJSON().getRefinements().get(
                (groupPosition - getGroupOffset()))).getDescription())));
  }


  /**
   * This method returns the value to subtract from the current group position
   * to get the offset to the correct row in the refinements. Depending on
   * whether active refinements and categories exist, it can vary from 0 to 2
   */
  private int getGroupOffset()
  {
    // With both the active and categories groups present the offset is 2, so group 3 maps to
    // refinement index 1.
    int dataOffset =
        isRefinementsExist() ? 1 : 0;
    dataOffset =
        isCategoriesExist() ? dataOffset + 1 : dataOffset;

    return dataOffset;
  }


  @Override
  public int getGroupCount()
  {
    // For example, 4 refinements plus both extra groups give 6 groups.
    return getSearchJSON().getRefinements().size() + getGroupOffset();
  }


  @Override
  public long getGroupId(int groupPosition)
  {
    return groupPosition;
  }


  @Override
  public View getGroupView(int groupPosition, boolean isExpanded,
      View convertView, ViewGroup parent)
  {
    // use our custom layout resource, return it
    View v = View.inflate(baseActivity, rowResID, null);

    // A group with zero children fails this check and is shown as a blank header row.
    if ( isValidPosition(groupPosition, 0) )
    {
      // get the resource for the description widget
      // and set its values
      TextView descriptionTextView =
          (TextView) v.findViewById(R.id.skulist_refinement_description);
      descriptionTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
      descriptionTextView.setPadding(50, 10, 0, 10);
      descriptionTextView.setText(getGroup(groupPosition).toString());
    }

    return v;
  }


  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition)
  {
    return true;
  }


  @Override
  public boolean hasStableIds()
  {
    return true;
  }


  public SkuListInfo getSkuListInfo()
  {
    return skuListInfo;
  }

}
