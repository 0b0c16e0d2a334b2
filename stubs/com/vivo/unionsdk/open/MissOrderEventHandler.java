package com.vivo.unionsdk.open;

import java.util.List;

/** Stand-in for the vivo union SDK: receives the orders paid and not yet reported. */
public interface MissOrderEventHandler {
    void process(List<OrderResultInfo> orderResultInfos);
}
