/*
 * Parser state after an identifier followed by an opening parenthesis, where a comma-separated
 * list of argument expressions begins. It shares every transition with StateLPar14 and StateLPar4
 * except the goto on a complete, possibly empty list, which leads to
 * StateCommaSeparatedListOfExpression4. Each visit method builds the successor with this state as
 * predecessor, so the parse stack is the chain of predecessors. stack() reads one step back for
 * the identifier.
 */
package foundation.jpa.querydsl.group;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.rules.CommaSeparated;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateLPar36 extends StackState<LPar, StackState<Identifier, ? extends State>> {

    /**
     * The predecessor is typed as the identifier's state, which is what allows stack() to read its
     * node directly.
     */
    public StateLPar36(GroupFactory groupFactory, LPar node, StackState<Identifier, ? extends State> prev) {
        super(groupFactory, node, prev);
    }

    /**
     * For "name()", the empty list from CommaSeparated.Rules.is() is pushed first via
     * StateCommaSeparatedListOfExpression4. The RPar is then passed to that new state rather than
     * consumed here.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return visitCommaSeparatedListOfExpression(CommaSeparated.Rules.is()).visitRPar(symbol);
    }

    @Override
    public State visitCommaSeparatedListOfExpression(List<Expression> symbol) {
        return new StateCommaSeparatedListOfExpression4(getFactory(), symbol, this);
    }

    /**
     * A non-empty list goes to StateCommaSeparatedNonEmptyListOfExpression1, the same target used
     * by every argument-list parenthesis state shown. The possibly-empty list target, by contrast,
     * differs per state.
     */
    @Override
    public State visitCommaSeparatedNonEmptyListOfExpression(List<Expression> symbol) {
        return new StateCommaSeparatedNonEmptyListOfExpression1(getFactory(), symbol, this);
    }

    @Override
    public State visitExpression(Expression symbol) {
        return new StateExpression5(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpression(Expression symbol) {
        return new StateAdditiveExpression5(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpression(Expression symbol) {
        return new StateMultiplicativeExpression7(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpression(Expression symbol) {
        return new StateUnaryExpression12(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus14(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpression(Expression symbol) {
        return new StateAtomicExpression12(getFactory(), symbol, this);
    }

    @Override
    public State visitObject(Object symbol) {
        return new StateObject12(getFactory(), symbol, this);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar15(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble12(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong12(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString12(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier13(getFactory(), symbol, this);
    }

    /**
     * Returns [identifier, "("].
     */
    public List<Object> stack() {
        StackState<Identifier, ? extends State> stateIdentifier = getPrev();
        return Arrays.asList(stateIdentifier.getNode(), getNode());
    }
}
