// Stand-in for RxHttp's ObservableCall: the Observable a request gives, with a download progress hook.
package app.rxhttp.ext;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import rxhttp.wrapper.callback.Consumer;

public class ObservableCall<T> extends Observable<T> {

    private final Observable<T> source;
    Consumer<Integer> progressConsumer;

    ObservableCall(Observable<T> source) {
        this.source = source;
    }

    /** The consumer gets the download progress in percent, on the download thread. */
    public ObservableCall<T> onProgress(Consumer<Integer> consumer) {
        progressConsumer = consumer;
        return this;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
