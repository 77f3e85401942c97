package com.util.webview;

import android.app.Activity;
import android.view.ViewGroup;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.PreAgentWeb;

//在页面的容器中放入带进度条的网页视图，调用go(url)加载
public class AgentWebViewUtil {

    public static PreAgentWeb getWebViewInActivity(Activity activity, ViewGroup parent) {
        return AgentWeb.with(activity)
                .setAgentWebParent(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready();
    }
}
