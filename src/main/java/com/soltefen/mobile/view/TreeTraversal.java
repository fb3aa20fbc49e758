package com.soltefen.mobile.view;

import android.view.View;
import android.view.ViewGroup;

import com.soltefen.mobile.capture.SelectorBuilderSettings;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.traversal.TraversalContext;

import java.util.List;
import java.util.Map;

/**
 * Traversal over a tree of nodes.
 *
 * @param <Node> - The object type that we iterate over
 */
public interface TreeTraversal<Node> {

    /**
     * Traverse over the Nodes from the start node, according to the adapter's methods
     *
     * @param startNode node to start the traversal
     * @param adapter   will hold the method called in the traversal
     */
    void traverse(Node startNode, NodeAdapter<Node> adapter);

    /**
     * Control the iteration process, if the "adapter" should continue to the next Node, or after break.
     */
    public static enum VisitResult {
        Continue,       // continue to next node
        Stop,           // stop all iteration
        IgnoreChildren; // skip the children of the current node
    }

    /**
     * Gives the traversal access to nodes of a given type and is called for each visited node.
     *
     * @param <Node> - The object type that we iterate over
     */
    public static interface NodeAdapter<Node> {

        /**
         * Called for each visited node.
         *
         * @param nodeName - the name of the current node
         * @param nodeType the type of node
         * @param node     the node to traverse over
         * @param data the data
         * @return - the is TreeTraversal.VisitResult enum type for continue or stop iteration over the tree/list
         */
        VisitResult visit(String nodeName, String nodeType, Node node, TraversalContext data);

        /**
         * Both abstract adapters here return a default with every flag false.
         */
        public TreeTraversal.TraversalSettings scanSettings();

        /**
         * The Parent method should return the parent of the node if there is any
         */
        Object getParent(Node currentNode);

        /**
         * Method meant to determine if there are any children for this node and that these children can be iterated upon.
         *
         * @param currentNode The current node from which to inquire about the children.
         * @return true if there are children that can be traversed, false otherwise.
         */
        boolean hasChildren(Node currentNode);

        /**
         * Returns the number of children of the given node.
         */
        int getChildCount(Node parent);

        /**
         * Returns the child of the given node at the given index.
         */
        Node getChildAt(Node parent, int childIndex);

        /**
         * Simple method to tell if the object class is valid.
         */
        boolean isValid(Object object);

        /**
         * May return null. Both abstract adapters here do.
         */
        public SelectorBuilderSettings getSelectorBuilderSettings();

    }

    /**
     * The abstract class which implements NodeAdapter which can visit Hierarchy
     */
    static abstract class NodeVisitor implements TreeTraversal.NodeAdapter<Map<String, Object>> {

        /**
         * No with* call is made, so textNode and editableText are both false.
         */
        private final TraversalSettings scanSettings = TraversalSettings.TraversalSettingsBuilder.builder().build();


        /**
         * Receives the geometry that the four-argument visit extracts from the node map, with
         * absent keys as 0.
         */
        public abstract VisitResult visit(String nodeName, double x, double y, double width, double height, Map<String, Object> currentNode);

        @Override
        public VisitResult visit(String nodeName, String nodeType, Map<String, Object> currentNode, TraversalContext data) {
            double x = getCoordinateFromMap("x", currentNode);
            double y = getCoordinateFromMap("y", currentNode);
            double width = getCoordinateFromMap("w", currentNode);
            double height = getCoordinateFromMap("h", currentNode);
            return visit((String) currentNode.get("a"), x, y, width, height, currentNode);
        }

        @Override
        public Object getParent(Map<String, Object> currentNode) {
            // Node maps hold no parent link, so this is always null.
            return null;
        }

        @Override
        public boolean hasChildren(Map<String, Object> currentNode) {
            // Children exist only when "z" holds a non-empty List. getChildCount and getChildAt
            // assume a list under "z", so check this first.
            return currentNode.containsKey("z") && currentNode.get("z") instanceof List && !((List)currentNode.get("z")).isEmpty();
        }

        @Override
        public int getChildCount(Map<String, Object> currentNode) {
            return getChildren(currentNode).size();
        }

        @Override
        public Map<String, Object> getChildAt(Map<String, Object> currentNode, int index) {
            return getChildren(currentNode).get(index);
        }

        @Override
        public boolean isValid(Object object) {
            return object instanceof Map;
        }

        @Override
        public TraversalSettings scanSettings() {
            return scanSettings;
        }

        @Override
        public SelectorBuilderSettings getSelectorBuilderSettings() {
            return null;
        }

        // children of a node are stored under the "z" key
        public List<Map<String, Object>> getChildren(Map<String, Object> currentNode) {
            return (List<Map<String, Object>>) currentNode.get("z");
        }


        public double getCoordinateFromMap(String key, Map<String, Object> rect) {
            // The value must be a boxed Double. An Integer throws ClassCastException, and a key
            // mapped to null throws NullPointerException.
            return rect.containsKey(key) ? (double) rect.get(key) : 0D;
        }


    }

    /**
     * Adapter over Android views. Only a ViewGroup can have children, and any other view reports
     * zero.
     */
    static abstract class ViewTreeAdapter implements NodeAdapter<View> {

        public ViewTreeAdapter() {
        }


        @Override
        public int getChildCount(View view) {
            return view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() : 0;
        }

        @Override
        public View getChildAt(View currentNode, int index) {
            // ViewGroup.getChildAt returns null for an index out of range, and so does a non-group
            // view here.
            return currentNode instanceof ViewGroup ? ((ViewGroup) currentNode).getChildAt(index) : null;
        }

        @Override
        public Object getParent(View currentNode) {
            // For a root view this is a ViewParent that is not a View, or null when detached.
            return currentNode.getParent();
        }

        @Override
        public boolean hasChildren(View view) {
            // True even for an empty ViewGroup, so getChildCount may still be 0.
            return view instanceof ViewGroup;
        }

        @Override
        public boolean isValid(Object object) {
            return object instanceof View;
        }

    }


    public static abstract class ViewVisitor extends ViewTreeAdapter {
        public static final Logger logger = LogFactory.getLogger(ViewVisitor.class);
        public final TraversalSettings settings = TraversalSettings.TraversalSettingsBuilder.builder().build();

        public abstract VisitResult visitView(View view);

        @Override
        public VisitResult visit(String visitId, String nodeType, View view, TraversalContext data) {
            // visitId, nodeType and data are dropped. Only the view reaches visitView.
            return visitView(view);
        }


        @Override
        public TraversalSettings scanSettings() {
            return settings;
        }

        @Override
        public SelectorBuilderSettings getSelectorBuilderSettings() {
            return null;
        }
    }

    /**
     * The constructor takes (editableText, textNode), the reverse of the field order, so
     * positional calls must follow it.
     */
    public static class TraversalSettings {

        public final boolean textNode;
        public final boolean editableText;


        public TraversalSettings(boolean editableText, boolean textNode) {
            this.textNode = textNode;
            this.editableText = editableText;
        }

        public boolean isTextNode() {
            return textNode;
        }

        public boolean isEditableText() {
            return editableText;
        }

        /**
         * Flags can only be switched on. Anything not set builds as false.
         */
        public static class TraversalSettingsBuilder {

            public boolean editableText;
            public boolean textNode;

            public TraversalSettingsBuilder() {
            }

            public static TraversalSettingsBuilder builder() {
                return new TraversalSettingsBuilder();
            }

            public TraversalSettings build() {
                return new TraversalSettings(editableText, textNode);
            }

            public TraversalSettingsBuilder withTextNode() {
                textNode = true;
                return this;
            }

            public TraversalSettingsBuilder withEditableText() {
                editableText = true;
                return this;
            }
        }
    }
}
