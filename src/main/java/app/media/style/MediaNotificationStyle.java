/*
 * Applies the platform media notification style to a compat notification, passing the compact-view
 * action indices when they are set. On API 24 and above it uses DecoratedMediaCustomViewStyle,
 * which lets the system decorate custom content views. Below that it uses plain MediaStyle. All
 * three content-view overrides return null, so the style supplies no views of its own.
 */
package app.media.style;

import android.app.Notification;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;

import java.util.Objects;

public class MediaNotificationStyle extends CompactStyleBase {
    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        // DecoratedMediaCustomViewStyle extends MediaStyle, which lets both branches share the
        // same variable type and compact-action setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Notification.MediaStyle notificationStyle = new Notification.DecoratedMediaCustomViewStyle();
            if (showActions != null) notificationStyle.setShowActionsInCompactView(showActions);
            builder.getBuilder().setStyle(notificationStyle);
        } else {
            Notification.MediaStyle notificationStyle = new Notification.MediaStyle();
            if (showActions != null) notificationStyle.setShowActionsInCompactView(showActions); 
            builder.getBuilder().setStyle(notificationStyle);
        }
    }

    @Override
    public RemoteViews makeContentView(NotificationBuilderWithBuilderAccessor builder) {
        // On API 24+ the platform style set in apply decides the layout, so no view is built here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return null;
        else {
            // Both checks throw if mBuilder is null before the pre-24 path returns null.
            Objects.requireNonNull(mBuilder);
            Objects.requireNonNull(mBuilder);
            return null;
        }
    }

    @Override
    public RemoteViews makeBigContentView(NotificationBuilderWithBuilderAccessor builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return null;
        else {
            Objects.requireNonNull(mBuilder);
            Objects.requireNonNull(mBuilder);
            return null;
        }
    }

    @Override
    public RemoteViews makeHeadsUpContentView(NotificationBuilderWithBuilderAccessor builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return null;
        else {
            Objects.requireNonNull(mBuilder);
            Objects.requireNonNull(mBuilder);
            return null;
        }
    }
}
