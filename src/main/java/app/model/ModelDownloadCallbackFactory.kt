/*
 * One object serves two interfaces, and slave and model mean different things in each: onComplete
 * treats them as a ModelManager.TaskHandler and a Model, while create uses them as its comment
 * describes.
 */
package app.model

import android.os.Trace
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import java.io.File

class ModelDownloadCallbackFactory(val slave: Any, val model: Any) : FileDownloadTask.Callback, ComponentFactory<Any?> {
    override fun onComplete(file: File) {
        (slave as ModelManager.TaskHandler).apply {
            // Both fields are assigned before h runs, so h sees this model and file.
            this@apply.g = model as Model
            this@apply.f = file
            h?.run()
        }
    }

    public override fun create(param: ComponentContainer): Any? {
        // Here slave holds the trace section name and model the wrapped component
        try {
            Trace.beginSection(slave as String)
            return (model as Component<*>).f.create(param)
        } finally {
            // Runs even when the wrapped create throws, so every beginSection is matched by an
            // endSection.
            Trace.endSection()
        }
    }
}
