// Stand-in for androidx.room.guava.GuavaRoom (room-guava): runs the callable on Room's query executor as a ListenableFuture.
package androidx.room.guava;

import androidx.room.RoomDatabase;

import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public final class GuavaRoom {

    private GuavaRoom() {
    }

    public static <T> ListenableFuture<T> createListenableFuture(RoomDatabase database, boolean inTransaction,
                                                                 Callable<T> callable) {
        ListenableFutureTask<T> task = ListenableFutureTask.create(
                inTransaction ? () -> database.runInTransaction(callable) : callable);
        database.getQueryExecutor().execute(task);
        return task;
    }
}
