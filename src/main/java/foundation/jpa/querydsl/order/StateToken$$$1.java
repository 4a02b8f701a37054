/*
 * Parser stack frame that StateTokenClosure pushes for a token annotated @Named("first"), sitting
 * above that closure Token and an OrderSpecifier frame. It has the same shape as StateToken$$$$1
 * but builds its result with is1 instead of is2. On End, a @Named("nulls") Token, or a Comma, it
 * folds the three nodes into one OrderSpecifier. It gives that specifier to the frame beneath
 * them, then passes the lookahead on to the returned state.
 */
package foundation.jpa.querydsl.order;

import com.querydsl.core.types.OrderSpecifier;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateToken$$$1 extends StackState<Token, StackState<Token, StackState<OrderSpecifier<?>, ? extends State>>> {
    public StateToken$$$1(OrderFactory factory, Token node, StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> stack1 = getPrev();
        StackState<OrderSpecifier<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitOrderSpecifierOfAny(getFactory().is1(stack2.getNode(), stack1.getNode(), getNode())).visitEnd(symbol);
    }
    @Override
    public State visitToken$$(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> stack1 = getPrev();
        StackState<OrderSpecifier<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitOrderSpecifierOfAny(getFactory().is1(stack2.getNode(), stack1.getNode(), getNode())).visitToken$$(symbol);
    }
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> stack1 = getPrev();
        StackState<OrderSpecifier<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitOrderSpecifierOfAny(getFactory().is1(stack2.getNode(), stack1.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Returns [spec, closureToken, thisToken], the order used for is1.
     */
    public List<Object> stack() {
        StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> stack1 = getPrev();
        StackState<OrderSpecifier<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return Arrays.asList(stack2.getNode(), stack1.getNode(), getNode());
    }
}
