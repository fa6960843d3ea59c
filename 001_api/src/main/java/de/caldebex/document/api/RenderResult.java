/*
 * Marker type with no methods, shared by content results and RenderError.
 */
package de.caldebex.document.api;

public interface RenderResult {
}
