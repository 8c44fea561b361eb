/*
 * Runs deletePlaylist as a two-step resumable body. Step 0 issues the call with this object as its
 * continuation. Step 1 is reached only if the call suspended and later resumed it. create builds a
 * new instance from the same view model and playlist, and invoke runs that instance's
 * invokeSuspend from step 0.
 */
package app.music.viewmodel;

import app.music.model.PlaylistModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that deletes one playlist row; launched in the view model's scope.
 */
public final class DeletePlaylist extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MusicViewModel viewModel;
    public final PlaylistModel playlist;
    /**
     * 0 until the delete has been issued, then 1; a resume in any other state throws
     * IllegalStateException.
     */
    public int label;

    public DeletePlaylist(MusicViewModel viewModel, PlaylistModel playlist, Continuation<? super DeletePlaylist> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.playlist = playlist;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new DeletePlaylist(viewModel, playlist, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DeletePlaylist) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Advancing label first means the resumed call lands in case 1 and does not issue
                // the delete again.
                label = 1;
                // Returning COROUTINE_SUSPENDED hands control back until the database call resumes
                // this object; an immediate result skips straight to Unit.
                if (viewModel.databaseHolder.database.deletePlaylist(playlist, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A delete that failed while suspended surfaces here as a thrown exception.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
