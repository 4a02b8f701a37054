/*
 * Parser stack frame holding a Token above another Token above an OrderSpecifier frame;
 * StateTokenClosure pushes it for a token annotated @Named("last"). When the lookahead is End, a
 * Token annotated @Named("nulls"), or a Comma, it collapses those three frames into one
 * OrderSpecifier through the factory's is2. It hands that specifier to the frame underneath via
 * visitOrderSpecifierOfAny. It then replays the same lookahead on the state that call returns.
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

public class StateToken$$$$1 extends StackState<Token, StackState<Token, StackState<OrderSpecifier<?>, ? extends State>>> {
    public StateToken$$$$1(OrderFactory factory, Token node, StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> stack1 = getPrev();
        StackState<OrderSpecifier<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitOrderSpecifierOfAny(getFactory().is2(stack2.getNode(), stack1.getNode(), getNode())).visitEnd(symbol);
    }
    @Override
    public State visitToken$$(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> stack1 = getPrev();
        StackState<OrderSpecifier<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitOrderSpecifierOfAny(getFactory().is2(stack2.getNode(), stack1.getNode(), getNode())).visitToken$$(symbol);
    }
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> stack1 = getPrev();
        StackState<OrderSpecifier<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return stack3.visitOrderSpecifierOfAny(getFactory().is2(stack2.getNode(), stack1.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Lists the three held nodes bottom to top, matching the is2 argument order.
     */
    public List<Object> stack() {
        StackState<Token, StackState<OrderSpecifier<?>, ? extends State>> stack1 = getPrev();
        StackState<OrderSpecifier<?>, ? extends State> stack2 = stack1.getPrev();
        State stack3 = stack2.getPrev();
        return Arrays.asList(stack2.getNode(), stack1.getNode(), getNode());
    }
}
