/*
 * Wraps one database call in a resumable body with two states. At label 0 it starts
 * addTrackToPlaylists, passing itself as the continuation. Label 1 is where that call resumes it
 * if it suspended. create copies the captured view model, track and playlist list into a fresh
 * instance, and invoke runs it, so each launch starts again from label 0.
 */
package app.music.viewmodel;

import app.music.model.PlaylistModel;
import app.music.model.TrackModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/**
 * Coroutine body that adds one track to each of the playlists (stored once, linked to each,
 * every count recomputed); launched in the view model's scope.
 */
public final class AddTrackToPlaylist extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MusicViewModel viewModel;
    public final TrackModel track;
    public final List<PlaylistModel> playlists;
    /**
     * The step to run on the next invokeSuspend: 0 before the database call, 1 after it; any other
     * value throws.
     */
    public int label;

    public AddTrackToPlaylist(MusicViewModel viewModel, TrackModel track, List<PlaylistModel> playlists, Continuation<? super AddTrackToPlaylist> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.track = track;
        this.playlists = playlists;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new AddTrackToPlaylist(viewModel, track, playlists, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((AddTrackToPlaylist) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                // A failure handed in on the first run is rethrown before anything is stored.
                ResultKt.throwOnFailure(result);
                // label is set before the call, so when a suspended call resumes this object it
                // enters case 1 instead of adding the track a second time.
                label = 1;
                // If the call completes without suspending, control falls through to return Unit
                // at once. Otherwise COROUTINE_SUSPENDED goes up to the caller.
                if (viewModel.databaseHolder.database.addTrackToPlaylists(track, playlists, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, result carries the outcome of addTrackToPlaylists; a failure is
                // rethrown here, so it ends this coroutine with that exception.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
