/* Stand-in for ShareSDK's WeChat message type (a share service): only the members this app calls. */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
