/*
 * Tree adapter for the report screen that registers four row providers and, for each node, returns
 * the item type whose provider draws it. The value from getItemType is matched against each
 * provider's getItemViewType, so the two must stay in step when either changes.
 */
package com.quaririx.guoguoyy.module.fun.report.adpter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.quaririx.guoguoyy.module.fun.report.adpter.node.FirstNode;
import com.quaririx.guoguoyy.module.fun.report.adpter.node.SecondBSNode;
import com.quaririx.guoguoyy.module.fun.report.adpter.node.SecondNode;
import com.quaririx.guoguoyy.module.fun.report.adpter.provider.A_SecondProvider;
import com.quaririx.guoguoyy.module.fun.report.adpter.provider.B_SecondProvider;
import com.quaririx.guoguoyy.module.fun.report.adpter.provider.C_SecondProvider;
import com.quaririx.guoguoyy.module.fun.report.adpter.provider.FirstProvider;

import java.util.List;

public class MoreAdpter extends BaseNodeAdapter {
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    public MoreAdpter() {
        addNodeProvider(new FirstProvider());
        addNodeProvider(new A_SecondProvider());
        addNodeProvider(new B_SecondProvider());
        addNodeProvider(new C_SecondProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof FirstNode) {
            return 1;
        } else if (node instanceof SecondNode) {
            int type = ((SecondNode) node).getType();
            // Types 2, 3, 5 and 8 share A_SecondProvider, which tells them apart in its own
            // convert, and type 1 goes to B_SecondProvider; a SecondNode with any other type falls
            // through to -1.
            if (type == 2 || type == 3 || type == 5 || type == 8) {
                return 2;
            }
            if (type == 1) {
                return 3;
            }
        } else if (node instanceof SecondBSNode) {
            return 4;
        }
        return -1;
    }
}
