/*
 * Represents the parser configuration with an identifier, an opening parenthesis, an expression
 * list and a closing parenthesis on top of the stack. On a closing parenthesis, a dot or a comma,
 * it reduces those four nodes through the factory's is method. The result goes to the state
 * beneath them via visitObject, and the lookahead is replayed on the state that call returns. The
 * stack method lists the four nodes bottom first.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Unlike the six-node shape, no object or dot sits below the identifier, so reductions here pass
 * only four nodes to the factory.
 */
public class StateRPar15 extends StackState<RPar, StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>>> {

    public StateRPar15(GroupFactory factory, RPar node, StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> ident = lPar.getPrev();
        final State prev = ident.getPrev();

        // Example: identifier f, opening parenthesis, [a] and closing parenthesis become one value
        // from is. prev takes that value, then the returned state handles this closing
        // parenthesis.
        return prev.visitObject(getFactory().is(ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitRPar(symbol);

    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> ident = lPar.getPrev();
        final State prev = ident.getPrev();

        return prev.visitObject(getFactory().is(ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitDot(symbol);

    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {

        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> ident = lPar.getPrev();
        final State prev = ident.getPrev();

        // A comma also ends this form, so the value is shifted before the comma is processed.
        return prev.visitObject(getFactory().is(ident.getNode(), lPar.getNode(), args.getNode(), getNode())).visitComma(symbol);

    }

    public List<Object> stack() {
        final StackState<List<Expression>, StackState<LPar, StackState<Identifier, ? extends State>>> args = getPrev();
        final StackState<LPar, StackState<Identifier, ? extends State>> lPar = args.getPrev();
        final StackState<Identifier, ? extends State> ident = lPar.getPrev();
        // The explicit Object array yields the same fixed-size list as the varargs call in the
        // six-node state.
        return Arrays.asList(new Object[]{ident.getNode(), lPar.getNode(), args.getNode(), getNode()});
    }
}
