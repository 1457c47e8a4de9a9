package rw.android.com.qz.model;

public class ShopChangeStockData {

    /** 1 = the stock limit is reached and the change is refused. */
    private int is_ast;

    public int getIs_ast() {
        return is_ast;
    }
}
