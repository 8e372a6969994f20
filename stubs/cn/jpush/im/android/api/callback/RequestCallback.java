// Stand-in for JMessage's callback.RequestCallback: result of a request that returns a value.
package cn.jpush.im.android.api.callback;

public abstract class RequestCallback<T> {

    public abstract void gotResult(int responseCode, String responseMessage, T result);
}
