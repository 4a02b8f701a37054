/*
 * Parser state reached when an opening parenthesis follows a Token. The LPar is this state's node
 * and the Token state is its predecessor. Each visit method handles one grammar symbol arriving
 * here by creating the next state from the same SelectRules factory, the incoming symbol and this
 * object as predecessor, so the chain of prev links forms the parse stack. Nothing here is
 * mutated: the caller carries on with whichever State is returned. stack() reads the two topmost
 * nodes back from that chain.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.False;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Arrays;
import java.util.List;

/**
 * The generic bound fixes the predecessor as a StackState whose node is a Token, so getPrev()
 * returns that Token state without a cast.
 */
public class StateLPar118 extends StackState<LPar, StackState<Token, ? extends State>> {

    /**
     * The factory is passed unchanged to every successor, so all states built from this one share
     * one SelectRules instance.
     */
    public StateLPar118(SelectRules factory, LPar node, StackState<Token, ? extends State> prev) {
        super(factory, node, prev);
    }

    /**
     * A finished expression inside the parenthesis moves to StateExpressionOfAny56. Among
     * StateLPar118, StateLPar119 and StateLPar120, this is the only transition whose target
     * differs; every other symbol leads to the same state class in all three.
     */
    @Override
    public State visitExpressionOfAny(Expression<?> symbol) {
        return new StateExpressionOfAny56(getFactory(), symbol, this);
    }

    @Override
    public State visitCase(Case symbol) {
        return new StateCase3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalOrExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) {
        return new StateLogicalAndExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitNot(Not symbol) {
        return new StateNot4(getFactory(), symbol, this);
    }

    @Override
    public State visitRelationalExpressionOfAny(Expression<?> symbol) {
        return new StateRelationalExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitAdditiveExpressionOfAny(Expression<?> symbol) {
        return new StateAdditiveExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) {
        return new StateMultiplicativeExpressionOfAny3(getFactory(), symbol, this);
    }

    @Override
    public State visitUnaryExpressionOfAny(Expression<?> symbol) {
        return new StateUnaryExpressionOfAny4(getFactory(), symbol, this);
    }

    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus5(getFactory(), symbol, this);
    }

    @Override
    public State visitAtomicExpressionOfAny(Expression<?> symbol) {
        return new StateAtomicExpressionOfAny4(getFactory(), symbol, this);
    }

    /**
     * A nested opening parenthesis pushes StateLPar5 on top of this state, so each level of
     * nesting adds one link to the stack.
     */
    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar5(getFactory(), symbol, this);
    }

    @Override
    public State visitIdentifier(Identifier symbol) {
        return new StateIdentifier4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$(@Named("count") Token symbol) {
        return new StateToken$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$(@Named("sum") Token symbol) {
        return new StateToken$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$(@Named("avg") Token symbol) {
        return new StateToken$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$(@Named("min") Token symbol) {
        return new StateToken$$$$$4(getFactory(), symbol, this);
    }

    @Override
    public State visitToken$$$$$$(@Named("max") Token symbol) {
        return new StateToken$$$$$$4(getFactory(), symbol, this);
    }

    /**
     * The literal symbols (Object, Double, Long, String, True, False) each move to their own
     * state, with this LPar as the predecessor.
     */
    @Override
    public State visitObject(Object symbol) {
        return new StateObject4(getFactory(), symbol, this);
    }

    @Override
    public State visitDouble(Double symbol) {
        return new StateDouble4(getFactory(), symbol, this);
    }

    @Override
    public State visitLong(Long symbol) {
        return new StateLong4(getFactory(), symbol, this);
    }

    @Override
    public State visitString(String symbol) {
        return new StateString4(getFactory(), symbol, this);
    }

    @Override
    public State visitTrue(True symbol) {
        return new StateTrue4(getFactory(), symbol, this);
    }

    @Override
    public State visitFalse(False symbol) {
        return new StateFalse4(getFactory(), symbol, this);
    }

    /**
     * Returns the two symbols on top of the stack, oldest first: the preceding Token, then this
     * LPar.
     */
    public List<Object> stack() {
        // The predecessor's node is read first so that the list comes out oldest first;
        // Arrays.asList gives a fixed-size list of exactly two elements.
        StackState<Token, ? extends State> previousStack = getPrev();
        return Arrays.asList(previousStack.getNode(), getNode());
    }
}
