// Stand-in for RxHttp's Consumer callback.
package rxhttp.wrapper.callback;

public interface Consumer<T> {
    void accept(T t);
}
