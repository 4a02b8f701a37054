/*
 * Parser stack frame holding a Token directly above a Path frame. When End, a @Named("nulls")
 * Token, or a Comma arrives, it pops both frames and builds an OrderSpecifier with is1(path,
 * token). It pushes that specifier onto the state below the Path, then lets the resulting state
 * process the same lookahead.
 */
package foundation.jpa.querydsl.order;

import com.querydsl.core.types.Path;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateToken1 extends StackState<Token, StackState<Path<?>, ? extends State>> {
    public StateToken1(OrderFactory factory, Token node, StackState<Path<?>, ? extends State> prev) {
        super(factory, node, prev);
    }
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Path<?>, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitOrderSpecifierOfAny(getFactory().is1(stack1.getNode(), getNode())).visitEnd(symbol);
    }
    @Override
    public State visitToken$$(@Named("nulls") Token symbol) throws UnexpectedInputException {
        StackState<Path<?>, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitOrderSpecifierOfAny(getFactory().is1(stack1.getNode(), getNode())).visitToken$$(symbol);
    }
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Path<?>, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return stack2.visitOrderSpecifierOfAny(getFactory().is1(stack1.getNode(), getNode())).visitComma(symbol);
    }

    /**
     * Nodes bottom to top: [path, token].
     */
    public List<Object> stack() {
        StackState<Path<?>, ? extends State> stack1 = getPrev();
        State stack2 = stack1.getPrev();
        return Arrays.asList(stack1.getNode(), getNode());
    }
}
