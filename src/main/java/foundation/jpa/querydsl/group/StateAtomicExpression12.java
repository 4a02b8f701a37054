/*
 * Parser state that holds one atomic expression and reduces it when the next symbol ends it. Each
 * handled lookahead runs the same steps: ')', Plus, Minus, Star, Sl, the token named "%" and
 * Comma. The node passes through the factory's is2 method and is given to the previous state as a
 * unary expression. The original symbol is then visited on the state that call returns. The
 * lookahead is never consumed here; it travels on, so the returned state decides whether to shift
 * it or reduce again.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAtomicExpression12 extends StackState<Expression, State> {
    public StateAtomicExpression12(GroupFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        // The reduction has to run before the symbol is forwarded, so the symbol reaches a state
        // that already holds a unary expression instead of this atomic one. Trace: previous state
        // P, node n, and a Plus arrives. P.visitUnaryExpression(is2(n)) yields state S, and
        // S.visitPlus(symbol) is the state returned here.
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitRPar(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitToken(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        // Comma is a lookahead in this state but not in StateAtomicExpression16, so here an
        // expression can be followed by another comma-separated element.
        final State prev = getPrev();
        return prev.visitUnaryExpression(getFactory().is2(getNode()))
                .visitComma(symbol);
    }

    /**
     * Only this state's own node is reported. The list always has exactly one element.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
