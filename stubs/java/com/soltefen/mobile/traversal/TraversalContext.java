// Stand-in for com.soltefen.mobile.traversal.TraversalContext (outside session-capture SDK code, not in the repo, not served by any registry).
// Callers only pass it along to visitors.
package com.soltefen.mobile.traversal;

public class TraversalContext {
}
