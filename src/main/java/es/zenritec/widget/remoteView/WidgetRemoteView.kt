/*
 * Declares an empty class with no members or behavior.
 */
package es.zenritec.widget.remoteView

class WidgetRemoteView {

}
