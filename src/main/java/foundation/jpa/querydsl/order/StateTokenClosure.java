/*
 * Parser stack frame holding a Token above an OrderSpecifier frame. It shifts one more token and
 * uses the token's @Named tag to choose the next frame: "first" leads to StateToken$$$1 and "last"
 * leads to StateToken$$$$1.
 */
package foundation.jpa.querydsl.order;

import com.querydsl.core.types.OrderSpecifier;

import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

public class StateTokenClosure extends StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> {
    public StateTokenClosure(OrderFactory factory, Token node, StackState<OrderSpecifier<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitToken$$$(@Named("first") Token symbol) {
        return new StateToken$$$1(getFactory(), symbol, this);
    }
    @Override
    public State visitToken$$$$(@Named("last") Token symbol) {
        return new StateToken$$$$1(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        StackState<OrderSpecifier<?>, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return Arrays.asList(stack1.getNode(), getNode());
    }
}
